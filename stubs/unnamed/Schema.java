package unnamed;

/** Stands for protobuf-lite's message Schema, the argument of AbstractSizedMessage.computeSize. */
public interface Schema {
}
