/*
 * Drives the image view component in the order a page would: load a watermark before any image,
 * set an image, save before a watermark, load a missing then a real watermark, save, then set a
 * larger image and save again. Every call answers through one callback into answers; lastMessage
 * takes the oldest answer, checks its code and returns its data message. The saved poster is
 * decoded to check pixels.
 */
package uts.sdk.modules.snImgkit

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.ui.action.AbsComponentData
import io.dcloud.feature.uniapp.ui.component.AbsVContainer
import io.dcloud.uts.utsMapOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnImageviewComponentTest {
    /**
     * Built fresh for each test, since JUnit makes a new instance per test method.
     */
    private val activity = UniHost.start()
    private val page = UniSDKInstance(activity)
    private val component = SnImageviewComponent(page, AbsVContainer<Any>(), AbsComponentData<Any>())
    private val answers = ArrayList<Any?>()
    private val callback = UniJSCallback { answers.add(it) }

    /**
     * Answers come from background work, so it waits for one first; removing it means the next
     * call reads its own answer.
     */
    private fun lastMessage(code: Int): Any? {
        UniHost.waitFor { answers.isNotEmpty() }
        val answer = answers.removeAt(0) as Map<*, *>
        assertEquals(code, (answer["code"] as Number).toInt())
        return (answer["data"] as Map<*, *>)["message"]
    }

    @Test
    fun previewsWatermarksAndSavesTheImage() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        component.createView()
        val wm = UniHost.png("wm.png", 20, 20) { _, _ -> Color.RED }
        component.loadWm(utsMapOf("wmSrc" to wm), callback)
        // No src has been set yet, so loading a watermark is refused with -1.
        assertEquals("请先设置图片路径", lastMessage(-1))

        component.setProperty("src", UniHost.png("photo.png", 40, 40) { _, _ -> Color.BLUE })
        UniHost.waitFor { page.firedEvents.isNotEmpty() }
        assertEquals("myevent" to mapOf("event" to "loaded"), page.firedEvents.single())

        component.saveImg(utsMapOf("filterSrc" to wm), callback)
        assertEquals("请先设置图片和水印", lastMessage(-1))
        component.loadWm(utsMapOf("wmSrc" to wm + ".none"), callback)
        assertEquals("水印图不存在", lastMessage(-1))
        // Loading with a text config succeeds with code 0 once the watermark file exists.
        component.loadWm(utsMapOf("wmSrc" to wm, "textConfigs" to listOf(mapOf("text" to "W"))), callback)
        assertEquals("水印加载成功", lastMessage(0))

        component.setWmAlpha(0.5)
        // With alpha 0.5, the filter is black for x below 20 and white from there: (5,5) shows the
        // blue photo, and at (35,35) red at half alpha over blue gives about 128 red and 128 blue
        // with no green.
        component.saveImg(utsMapOf("filterSrc" to UniHost.png("filter.png", 40, 40) { x, _ -> if (x < 20) Color.BLACK else Color.WHITE }), callback)
        assertEquals("图片保存成功", lastMessage(0))
        val saved = BitmapFactory.decodeFile(UniHost.savedPoster()!!.path)
        assertEquals(Color.BLUE, saved.getPixel(5, 5))
        val half = saved.getPixel(35, 35)
        assertTrue(Color.red(half) in 120..135 && Color.green(half) == 0 && Color.blue(half) in 120..135)

        // After a new, larger src, saving answers -1 with the image-and-watermark message, so the
        // watermark loaded for the old image does not carry over.
        component.setProperty("src", UniHost.png("large.png", 80, 80) { _, _ -> Color.BLUE })
        UniHost.waitFor { page.firedEvents.size == 2 }
        component.saveImg(utsMapOf("filterSrc" to wm), callback)
        assertEquals("请先设置图片和水印", lastMessage(-1))
    }
}
