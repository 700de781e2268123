package unnamed;

/** Stands for the log transport's client info that a LogRequest carries. */
public abstract class AbstractClientInfo {
}
