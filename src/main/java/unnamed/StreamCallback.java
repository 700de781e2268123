/*
 * Receives an input stream once it is ready and can be reset.
 */
package unnamed;

import java.io.InputStream;

public interface StreamCallback {

    public void onStreamReady(InputStream content);

    public void reset();

}
