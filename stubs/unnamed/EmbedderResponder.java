package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Flutter embedding's key responder that tracks pressed keys. */
public final class EmbedderResponder implements KeyResponder {
    public final Map pressedKeys = new HashMap();
}
