package unnamed;

/** Stand-in for androidx.emoji2's metadata load callback. */
public interface LoadCallback {
    void onFailed(Throwable error);
}
