// Stand-in for the uni-app UTS runtime's io.dcloud.uts.UTSAndroid: the host's current Activity
// (whoever plays the host sets uniActivity), uni path conversion and the runtime's file provider.
package io.dcloud.uts

import android.app.Activity
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object UTSAndroid {
    @get:JvmName("currentUniActivity")
    var uniActivity: Activity? = null

    fun getUniActivity(): Activity? = uniActivity

    /** "_doc/a.pdf" and "_downloads/a.pdf" lie under the app's files dir; absolute paths stay. */
    fun convert2AbsFullPath(path: String): String {
        val p = path.removePrefix("file://")
        return if (p.startsWith("/")) p else File(getUniActivity()!!.filesDir, p.removePrefix("_")).path
    }

    fun getFileProviderUri(file: File): Uri =
        getUniActivity()!!.let { FileProvider.getUriForFile(it, it.packageName + ".dc.fileprovider", file) }
}
