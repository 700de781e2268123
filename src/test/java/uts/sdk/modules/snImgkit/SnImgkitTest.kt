/*
 * Tests the image kit's JS-facing functions: the hello pair, the font manager's registry, how
 * registration changes text drawing in WatermarkTool, file deletion, and poster creation from an
 * image, a watermark and a filter mask. The font manager is reached through UTSBridge and its
 * registrations outlive a test, so clearFonts empties it before each one. Poster tests build PNGs
 * through UniHost, fetch one watermark over a local HttpServer, and decode the saved file to check
 * pixels by region.
 */
package uts.sdk.modules.snImgkit

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
import com.sun.net.httpserver.HttpServer
import io.dcloud.uts.UTSBridge
import io.dcloud.uts._uO
import io.dcloud.uts.utsMapOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnImgkitTest {
    private val activity = UniHost.start()
    /**
     * The font manager is reached by passing the handle getFontManagerByJs returns to UTSBridge.
     */
    private val fonts = UTSBridge.getJavaScriptClassInstance(getFontManagerByJs()) as ISnImgKitFontByJsProxy

    @Before
    fun clearFonts() = fonts.unregisterAllFontsByJs()

    @Test
    fun helloAnswersAsyncAndSync() {
        val cb = UniHost.Callback()
        // The callback already holds its single call when myTestByJs returns, so no wait is
        // needed.
        myTestByJs(cb)
        val result = cb.calls.single().single() as SnImgkitResult
        assertEquals(0, result.code)
        assertEquals("Hello, sn-imgkit, I'm from Native!", result.data["name"])
        assertEquals("Hello, sn-imgkit, I'm from Native!", myTestSyncByJs().data["name"])
    }

    @Test
    fun fontManagerRegistersByTheNameInTheFont() {
        // A path to a missing file returns false and leaves the key unregistered.
        assertFalse(fonts.registerFontByJs("none", File(activity.cacheDir, "none.ttf").path))
        assertFalse(fonts.isFontRegisteredByJs("none"))
        assertTrue(fonts.registerFontByJs("carrois", UniHost.font()))
        assertTrue(fonts.isFontRegisteredByJs("carrois"))
        // The stored name is the one inside the font file, not the key, so two keys can map to the
        // same name.
        assertEquals("CarroisGothicSC1001-Regular", fonts.getFontNameByJs("carrois"))
        assertTrue(fonts.registerFontByJs("carrois2", UniHost.font()))
        assertEquals(mapOf("carrois" to "CarroisGothicSC1001-Regular", "carrois2" to "CarroisGothicSC1001-Regular"), fonts.getRegisteredFontsByJs())
        assertTrue(fonts.unregisterFontByJs("carrois"))
        // A second unregister of the same key returns false.
        assertFalse(fonts.unregisterFontByJs("carrois"))
        fonts.unregisterAllFontsByJs()
        assertTrue(fonts.getRegisteredFontsByJs().isEmpty())
    }

    @Test
    fun anUnregisteredFontNoLongerDraws() {
        // Text names the font by its internal name, so drawing differs from the plain render only
        // while some key has that font registered.
        val text = listOf(utsMapOf<String, Any?>("fontName" to "CarroisGothicSC1001-Regular", "text" to "Wg",
            "fontSize" to 16f, "textColor" to "#00FF00", "direction" to 0))
        val blank = android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
        // plain is drawn with no font registered; sameAs compares pixels, so the checks show when
        // the font is used.
        val plain = WatermarkTool.preprocessWatermarkBitmap(blank, text)
        fonts.registerFontByJs("carrois", UniHost.font())
        assertFalse(WatermarkTool.preprocessWatermarkBitmap(blank, text).sameAs(plain))
        fonts.unregisterFontByJs("carrois")
        assertTrue(WatermarkTool.preprocessWatermarkBitmap(blank, text).sameAs(plain))
        fonts.registerFontByJs("carrois", UniHost.font())
        fonts.unregisterAllFontsByJs()
        assertTrue(WatermarkTool.preprocessWatermarkBitmap(blank, text).sameAs(plain))
    }

    @Test
    fun deleteFileDeletesIt() {
        val file = File(UniHost.png("gone.png", 1, 1) { _, _ -> Color.RED })
        deleteFileByJs(file.path)
        assertFalse(file.exists())
    }

    /**
     * Defaults: a 20x20 red watermark, a 40x40 filter black for x below 20 and white from there,
     * alpha 1, and one green W at (1,1) in the registered font.
     */
    private fun posterConfig(image: String, watermark: String = UniHost.png("wm.png", 20, 20) { _, _ -> Color.RED }) = _uO(
        "imagePath" to image,
        "watermarkPath" to watermark,
        "filterPath" to UniHost.png("filter.png", 40, 40) { x, _ -> if (x < 20) Color.BLACK else Color.WHITE },
        "watermarkAlpha" to 1,
        "textConfigs" to listOf(_uO(
            "fontName" to "CarroisGothicSC1001-Regular", "text" to "W", "fontSize" to 16, "textColor" to "#00FF00",
            "fontWeight" to 700, "letterSpacing" to 0, "direction" to 0, "angle" to 0, "rotationAngle" to 0,
            "position" to _uO("x" to 1, "y" to 1)
        ))
    )

    @Test
    fun posterIsWatermarkedMaskedAndSaved() {
        fonts.registerFontByJs("carrois", UniHost.font())
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the watermark comes over http from a server on this machine
        val wm = File(UniHost.png("wm.png", 20, 20) { _, _ -> Color.RED }).readBytes()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Serves the PNG bytes at /wm.png; the URL adds ?v=1, and the context still matches
        // because it goes by path.
        server.createContext("/wm.png") { ex -> ex.sendResponseHeaders(200, wm.size.toLong()); ex.responseBody.use { it.write(wm) } }
        server.start()
        val cb = UniHost.Callback()
        val wmUrl = "http://127.0.0.1:${server.address.port}/wm.png?v=1"
        createPosterImageByJs(posterConfig(UniHost.png("photo.png", 40, 40) { _, _ -> Color.BLUE }, wmUrl), cb)
        UniHost.waitFor { cb.calls.isNotEmpty() }
        server.stop(0)
        // The answer [true, ""] is the success reply.
        assertEquals(listOf(true, ""), cb.calls.single())
        val poster = BitmapFactory.decodeFile(UniHost.savedPoster()!!.path)
        // dark filter half: the photo shows; light half: the red watermark tiles with green text
        assertEquals(Color.BLUE, poster.getPixel(5, 35))
        // The light half shows the red watermark, tiled at 20x20 so it reaches (39,39).
        assertEquals(Color.RED, poster.getPixel(39, 39))
        // More than 10 bright green pixels on the light half show the text was drawn, and none on
        // the dark half show the mask hides it along with the watermark.
        val green = (20 until 40).sumOf { x -> (0 until 40).count { y -> Color.green(poster.getPixel(x, y)) > 200 } }
        assertTrue(green > 10)
        assertEquals(0, (0 until 20).sumOf { x -> (0 until 40).count { y -> Color.green(poster.getPixel(x, y)) > 0 } })
    }

    @Test
    fun posterReportsMissingPermissionAndMissingImage() {
        val cb = UniHost.Callback()
        // Storage permission isn't granted yet, so the answer comes at once, before any wait.
        createPosterImageByJs(posterConfig(UniHost.png("photo.png", 40, 40) { _, _ -> Color.BLUE }), cb)
        assertEquals(listOf(false, "权限已拒绝，请授权存储权限"), cb.calls.single())

        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cb2 = UniHost.Callback()
        // A missing source image answers false and no poster file is saved.
        createPosterImageByJs(posterConfig(File(activity.cacheDir, "none.png").path), cb2)
        UniHost.waitFor { cb2.calls.isNotEmpty() }
        assertEquals(listOf(false, "无法加载原始图片"), cb2.calls.single())
        assertEquals(null, UniHost.savedPoster())
    }
}
