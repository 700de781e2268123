package unnamed;

/** Stands for the library callback that ListenerRegistry holds. */
public interface Callback {
}
