/*
 * Checks that shareFileToSysByJs turns a _doc/ path into a file under the app's files dir and
 * starts a system chooser around a send intent. The send intent has the PDF MIME type, the file
 * name as title, the read grant, and a content URI from the app's file provider that reads back
 * the file's bytes.
 */
package uts.sdk.modules.huaerUtsFile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareFileTest {
    @Test
    fun sharesTheFileThroughTheSystemChooser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UTSAndroid.uniActivity = activity
        // The _doc/ prefix maps into filesDir/doc, so the file is written there, parent folders
        // first, before sharing.
        File(activity.filesDir, "doc/report.pdf").apply { parentFile!!.mkdirs() }.writeText("%PDF-1.4")

        shareFileToSysByJs("_doc/report.pdf")

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("分享到...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        assertEquals("report.pdf", send.getStringExtra(Intent.EXTRA_TITLE))
        // Without the read grant, the app picked in the chooser could not open the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.cyteza.mowo.dc.fileprovider", uri.authority)
        // The same URI is put in clipData as well as EXTRA_STREAM, so the read grant covers it.
        assertEquals(uri, send.clipData!!.getItemAt(0).uri)
        assertEquals("%PDF-1.4", activity.contentResolver.openInputStream(uri)!!.use { it.reader().readText() })
    }
}
