package unnamed;

/** Stand-in for media3's audio processor chain. */
public final class ProcessorChain {

    public ProcessorChain(AudioStep[] steps) {
    }
}
