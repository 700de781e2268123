// Stand-in for Fresco's com.facebook.imagepipeline.cache.CacheKeyFactory: makes the cache keys of
// image requests.
package com.facebook.imagepipeline.cache;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.request.ImageRequest;

public interface CacheKeyFactory {
    CacheKey getBitmapCacheKey(ImageRequest request, Object callerContext);

    CacheKey getPostprocessedBitmapCacheKey(ImageRequest request, Object callerContext);

    CacheKey getEncodedCacheKey(ImageRequest request, Object callerContext);

    CacheKey getEncodedCacheKey(ImageRequest request, Uri sourceUri, Object callerContext);
}
