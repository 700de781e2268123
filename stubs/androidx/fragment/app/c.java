package androidx.fragment.app;

/** Stand-in for androidx.fragment's (R8-named) animation info of a special-effects controller. */
public final class c {
    public Effect c;

    /** The effect whose operation ends the animation. */
    public static final class Effect {
        public Controller a;
    }

    /** The controller told that an animation has ended. */
    public static class Controller {
        public void c(c info) {
        }
    }
}
