/*
 * Starting SnImageProxy configures Fresco with a cache key factory that keys images by their URL
 * without the query string. Versions of the same image, such as a.png?v=1 and a.png?v=2, therefore
 * share both the bitmap and the encoded cache entry. A different path still gets its own key.
 */
package com.meldenix.uniapp.image

import android.net.Uri
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SnImageProxyTest {
    @Test
    fun appStartGivesFrescoCacheKeysWithoutTheQuery() {
        SnImageProxy().onCreate(RuntimeEnvironment.getApplication())

        val keys = Fresco.getConfig().cacheKeyFactory
        val v1 = ImageRequest.fromUri(Uri.parse("https://h/a.png?v=1"))
        val v2 = ImageRequest.fromUri(Uri.parse("https://h/a.png?v=2"))
        assertEquals(SimpleCacheKey("https://h/a.png"), keys.getBitmapCacheKey(v1, null))
        assertEquals(keys.getBitmapCacheKey(v1, null), keys.getBitmapCacheKey(v2, null))
        assertEquals(keys.getEncodedCacheKey(v1, null), keys.getEncodedCacheKey(v2, null))
        assertNotEquals(keys.getBitmapCacheKey(v1, null),
            keys.getBitmapCacheKey(ImageRequest.fromUri(Uri.parse("https://h/b.png?v=1")), null))
    }
}
