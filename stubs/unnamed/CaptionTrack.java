// Stand-in for media3's SEI reader (library internals): its caption track outputs.
package unnamed;

public class CaptionTrack {

    public Object[] outputs;
}
