package unnamed;

/** Stand-in for a key responder of the Flutter embedding. */
public interface KeyResponder {
}
