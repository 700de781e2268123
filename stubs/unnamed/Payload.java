package unnamed;

/** Stand-in for the payload of a keyed handler registry. */
public class Payload {
}
