// Stand-in for a media3 consumer of decoded subtitle cues (library internals).
package unnamed;

public interface ItemConsumer {

    void accept(Object item);
}
