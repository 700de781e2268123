package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CameraX camera-pipe's list of session state callbacks. */
public final class CallbackList {
    public final List callbacks = new ArrayList();
}
