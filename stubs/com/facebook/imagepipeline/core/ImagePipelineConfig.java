// Stand-in for Fresco's com.facebook.imagepipeline.core.ImagePipelineConfig (and its Builder): the
// pipeline's settings; only the cache key factory is kept.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.imagepipeline.cache.CacheKeyFactory;

public class ImagePipelineConfig {
    private final CacheKeyFactory cacheKeyFactory;

    private ImagePipelineConfig(Builder builder) {
        // With no factory set, this stub keeps null, whereas Fresco falls back to its default
        // cache key factory.
        cacheKeyFactory = builder.cacheKeyFactory;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public CacheKeyFactory getCacheKeyFactory() {
        return cacheKeyFactory;
    }

    public static class Builder {
        private CacheKeyFactory cacheKeyFactory;

        public Builder setCacheKeyFactory(CacheKeyFactory cacheKeyFactory) {
            this.cacheKeyFactory = cacheKeyFactory;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
