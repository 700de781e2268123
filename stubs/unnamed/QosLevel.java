package unnamed;

/** Stands for the log transport's QoS tier of a LogRequest. */
public enum QosLevel {
}
