package unnamed;

/** Stands for the log transport's abstract log request (base of LogRequest). */
public abstract class AbstractLogRequest {
}
