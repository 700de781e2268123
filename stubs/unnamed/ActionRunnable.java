package unnamed;

/** Stand-in for a posted notification of a library (kind 6: the audio track was released). */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((ReleaseNotifier) target).onReleased();
    }
}
