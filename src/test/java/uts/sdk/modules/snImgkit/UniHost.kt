/*
 * Sets up a Robolectric Activity as the uni-app host and gives tests helpers around it. start must
 * run first: it stores the Activity in UTSAndroid.uniActivity, registers AlbumProvider under the
 * MediaStore authority and empties the album folder. png, font, album and savedPoster all resolve
 * files against that Activity's cache directory. AlbumProvider names each inserted image by its
 * display name and writes it into album(), where savedPoster finds it. waitFor pumps the main
 * looper so work posted there can finish.
 */
package uts.sdk.modules.snImgkit

import android.app.Activity
import android.graphics.Bitmap
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.os.Looper
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Plays the uni-app host in tests: the current Activity, JS callbacks, images, fonts, the album. */
object UniHost {
    class Callback : UTSCallback() {
        /**
         * One list of arguments per invocation, in call order; nothing clears it.
         */
        val calls = ArrayList<List<Any?>>()
        override fun invoke(vararg args: Any?) {
            calls.add(args.toList())
        }
    }

    fun start(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UTSAndroid.uniActivity = activity
        Robolectric.setupContentProvider(AlbumProvider::class.java, MediaStore.AUTHORITY)
        // Empties the album so savedPoster, which needs exactly one file, sees only files saved
        // after start.
        album().deleteRecursively()
        return activity
    }

    /** Polls until done, running what the plug-in posts to the UI thread. */
    fun waitFor(done: () -> Boolean) {
        // Gives up after 20 seconds; the final check then throws IllegalStateException "timed out"
        // if done() is still false.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        check(done()) { "timed out" }
    }

    fun png(name: String, w: Int, h: Int, colour: (x: Int, y: Int) -> Int): String {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // colour is called once per pixel, for example 100 times for a 10x10 image.
        for (x in 0 until w) for (y in 0 until h) bitmap.setPixel(x, y, colour(x, y))
        val file = File(UTSAndroid.getUniActivity()!!.cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** A TrueType font copied from the fonts Robolectric's native graphics carry. */
    fun font(): String {
        val file = File(UTSAndroid.getUniActivity()!!.cacheDir, "carrois.ttf")
        javaClass.classLoader!!.getResourceAsStream("fonts/CarroisGothicSC-Regular.ttf")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }

    /** The device's MediaStore: images inserted under their display name into album(). */
    class AlbumProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * For display name poster.png this returns the given URI plus /poster.png; no file exists
         * until openFile is called with that URI.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            Uri.withAppendedPath(uri, values!!.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(album().apply { mkdirs() }, uri.lastPathSegment!!),
                ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    fun album(): File = File(UTSAndroid.getUniActivity()!!.cacheDir, "album")

    /**
     * Null when the folder is missing, empty or holds more than one file.
     */
    fun savedPoster(): File? = album().listFiles()?.singleOrNull()
}
