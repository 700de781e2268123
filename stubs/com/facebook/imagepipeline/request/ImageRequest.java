// Stand-in for Fresco's com.facebook.imagepipeline.request.ImageRequest: a request for the image at
// a URI.
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequest {
    private final Uri sourceUri;

    protected ImageRequest(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public static ImageRequest fromUri(Uri uri) {
        return new ImageRequest(uri);
    }

    public Uri getSourceUri() {
        return sourceUri;
    }
}
