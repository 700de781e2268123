/*
 * Builds Fresco image cache keys from the request's source URI with its query string cleared, so
 * bitmap, post-processed and encoded lookups for img/a.png?v=1 and img/a.png?v=2 both resolve to
 * the key img/a.png.
 */
package com.meldenix.uniapp.image;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Fresco 的 cache key 工厂，生成 key 时去掉图片地址中的查询参数，
 * 同一路径的图片共用一份缓存。
 */
public class IgnoreQueryCacheKeyFactory implements CacheKeyFactory {
    @Override
    public CacheKey getBitmapCacheKey(ImageRequest imageRequest, Object callerContext) {
        return createKey(imageRequest);
    }

    @Override
    public CacheKey getPostprocessedBitmapCacheKey(ImageRequest imageRequest, Object callerContext) {
        return createKey(imageRequest);
    }

    @Override
    public CacheKey getEncodedCacheKey(ImageRequest imageRequest, Object callerContext) {
        return getEncodedCacheKey(imageRequest, imageRequest.getSourceUri(), callerContext);
    }

    @Override
    public CacheKey getEncodedCacheKey(ImageRequest imageRequest, Uri sourceUri, Object callerContext) {
        // The single-argument overload passes the request's own source URI here; a caller-supplied
        // URI is stripped the same way.
        Uri uri = sourceUri.buildUpon().clearQuery().build();
        return new SimpleCacheKey(uri.toString());
    }

    /**
     * Used for both bitmap and post-processed lookups, so both caches get the same key string for
     * one image path, whatever postprocessor the request carries.
     */
    private CacheKey createKey(ImageRequest request) {
        Uri uri = request.getSourceUri().buildUpon().clearQuery().build();
        return new SimpleCacheKey(uri.toString());
    }
}
