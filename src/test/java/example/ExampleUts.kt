/*
 * Plays the uni-app host through one run of the image and file plug-ins, printing what each
 * returns instead of asserting. It starts the host, grants storage permission, sets up the image
 * proxy, registers a font, builds a poster from generated PNGs, drives the image view component's
 * load, watermark and save calls, and shares a file through the system chooser. Native graphics
 * mode makes the bitmaps hold real pixels, and UniHost.waitFor holds each step until work
 * finishing off the test thread has answered.
 */
package example

import android.Manifest
import android.graphics.Color
import com.facebook.drawee.backends.pipeline.Fresco
import com.meldenix.uniapp.image.SnImageProxy
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.ui.action.AbsComponentData
import io.dcloud.feature.uniapp.ui.component.AbsVContainer
import io.dcloud.uts.UTSBridge
import io.dcloud.uts._uO
import io.dcloud.uts.utsMapOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import uts.sdk.modules.huaerUtsFile.shareFileToSysByJs
import uts.sdk.modules.snImgkit.ISnImgKitFontByJsProxy
import uts.sdk.modules.snImgkit.SnImageviewComponent
import uts.sdk.modules.snImgkit.UniHost
import uts.sdk.modules.snImgkit.createPosterImageByJs
import uts.sdk.modules.snImgkit.getFontManagerByJs
import uts.sdk.modules.snImgkit.myTestSyncByJs

/** Plays the uni-app host: calls the plug-ins' ...ByJs functions and the image view component. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExampleUts {
    @Test
    fun uniAppHost() {
        val activity = UniHost.start()
        // Granted first, so the poster and save calls don't answer with the storage permission
        // refusal.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        SnImageProxy().onCreate(activity.application)
        println("image proxy: Fresco cache keys by ${Fresco.getConfig().cacheKeyFactory.javaClass.simpleName}")
        val hello = myTestSyncByJs()
        println("myTestSync: code ${hello.code}, data ${hello.data}")

        val fonts = UTSBridge.getJavaScriptClassInstance(getFontManagerByJs()) as ISnImgKitFontByJsProxy
        println("registerFont: ${fonts.registerFontByJs("title", UniHost.font())}, fonts ${fonts.getRegisteredFontsByJs()}")

        // A 60x40 blue photo, a 30x20 red watermark and a 60x40 filter that is black for x below
        // 30 and white from there on: the poster shows the photo over the dark half and the
        // watermark over the light half.
        val photo = UniHost.png("photo.png", 60, 40) { _, _ -> Color.BLUE }
        val wm = UniHost.png("wm.png", 30, 20) { _, _ -> Color.RED }
        val filter = UniHost.png("filter.png", 60, 40) { x, _ -> if (x < 30) Color.BLACK else Color.WHITE }
        val cb = UniHost.Callback()
        // fontName is looked up from the key "title", so the text draws with the font just
        // registered.
        createPosterImageByJs(_uO("imagePath" to photo, "watermarkPath" to wm, "filterPath" to filter,
            "textConfigs" to listOf(_uO("fontName" to fonts.getFontNameByJs("title"), "text" to "Hi",
                "fontSize" to 12, "textColor" to "#00FF00", "fontWeight" to 400, "letterSpacing" to 1,
                "direction" to 0, "angle" to 0, "rotationAngle" to 0, "position" to _uO("x" to 2, "y" to 2)))), cb)
        UniHost.waitFor { cb.calls.isNotEmpty() }
        println("createPosterImage: ${cb.calls} -> ${UniHost.savedPoster()?.name}")

        // A page instance for the component; its fired events are what the waits below watch.
        val page = UniSDKInstance(activity)
        val view = SnImageviewComponent(page, AbsVContainer<Any>(), AbsComponentData<Any>())
        view.createView()
        // Setting src loads the image and fires an event on the page once loaded.
        view.setProperty("src", photo)
        UniHost.waitFor { page.firedEvents.isNotEmpty() }
        println("<sn-imageview src> events: ${page.firedEvents}")
        val answers = ArrayList<Any?>()
        // saveImg is only sent after loadWm has answered, because saving needs both the image and
        // the watermark.
        view.loadWm(utsMapOf("wmSrc" to wm), UniJSCallback { answers.add(it) })
        UniHost.waitFor { answers.isNotEmpty() }
        view.saveImg(utsMapOf("filterSrc" to filter), UniJSCallback { answers.add(it) })
        UniHost.waitFor { answers.size == 2 }
        println("loadWm, saveImg: $answers")

        shareFileToSysByJs(photo)
        // Sharing starts a chooser; its title and the wrapped send intent are printed.
        val chooser = shadowOf(activity).nextStartedActivity
        println("shareFileToSys: ${chooser.getCharSequenceExtra("android.intent.extra.TITLE")} " +
            "${chooser.getParcelableExtra("android.intent.extra.INTENT", android.content.Intent::class.java)}")
    }
}
