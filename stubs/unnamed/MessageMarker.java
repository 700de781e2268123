package unnamed;

/** Stands for protobuf-lite's MessageLite marker. */
public interface MessageMarker {
}
