package unnamed;

import java.util.List;

/** Stand-in for a list-result handler of a plug-in library. */
public final class ResultHandler {
    public Listener listener;

    public interface Listener {
        void onError(Throwable error);

        void onSuccess(List items);
    }
}
