// Stand-in for Fresco's com.facebook.cache.common.CacheKey: the key of a cache entry.
package com.facebook.cache.common;

public interface CacheKey {
}
