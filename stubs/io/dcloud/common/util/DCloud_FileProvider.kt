// Stand-in for the uni-app runtime's file provider (io.dcloud.common.util.DCloud_FileProvider,
// authority <package>.dc.fileprovider): serves the app's own files read-only to apps granted the URI.
package io.dcloud.common.util

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

class DCloud_FileProvider : ContentProvider() {
    companion object {
        fun uriFor(context: Context, file: File): Uri =
            Uri.Builder().scheme("content").authority(context.packageName + ".dc.fileprovider")
                .path(file.canonicalPath).build()
    }

    private fun fileOf(uri: Uri): File {
        val file = File(uri.path!!).canonicalFile
        val roots = listOfNotNull(context!!.dataDir, context!!.getExternalFilesDir(null)?.parentFile)
        if (roots.none { file.path.startsWith(it.canonicalPath + "/") }) throw FileNotFoundException(uri.toString())
        return file
    }

    override fun onCreate() = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val file = fileOf(uri)
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file.name, file.length())) }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
