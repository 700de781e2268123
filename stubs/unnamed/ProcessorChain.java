package unnamed;

/** Stand-in for media3's audio processor chain. */
public final class ProcessorChain {
    public final AudioStep[] steps;

    public ProcessorChain(AudioStep[] steps) {
        this.steps = steps;
    }
}
