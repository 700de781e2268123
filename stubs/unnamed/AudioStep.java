package unnamed;

/** Stand-in for a media3 audio processor. */
public interface AudioStep {
}
