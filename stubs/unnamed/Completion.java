package unnamed;

/** Stand-in for a settable future's completer. */
public interface Completion {
    void set(Object value);

    void setException(Throwable error);
}
