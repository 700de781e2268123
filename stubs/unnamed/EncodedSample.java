// Stand-in for media3's encoded subtitle sample (library internals): a time and its bytes.
package unnamed;

public class EncodedSample {

    public EncodedSample(long timeUs, byte[] data) {
    }
}
