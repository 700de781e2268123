package org.libpag;

/** Stand-in for libpag's PAGFile (a native animation library). */
public class PAGFile {

    /** Told when a file has loaded. */
    public interface LoadListener {
        void onLoad(PAGFile file);
    }
}
