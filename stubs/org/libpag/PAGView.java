package org.libpag;

/** Stand-in for libpag's PAGView: its async path load finds no file here (no native library). */
public class PAGView {
    public static void a(PAGView view, String path, PAGFile.LoadListener listener) {
        listener.onLoad(null);
    }
}
