// Stand-in for media3/ExoPlayer internals: FragmentedMp4Extractor caption outputs (library internals).
package unnamed;

public class FragmentExtractor {

    public Object[] captionOutputs;
}
