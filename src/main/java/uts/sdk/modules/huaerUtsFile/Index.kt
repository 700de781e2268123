/*
 * Shares a local file through the Android system chooser. The path is made absolute, wrapped in a
 * FileProvider URI and attached to an ACTION_SEND intent that grants read permission. The MIME
 * type is chosen from the file extension, and shareFileToSysByJs only forwards to shareFileToSys.
 */
package uts.sdk.modules.huaerUtsFile

import android.content.ClipData
import android.content.Intent

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.split

import java.io.File

fun shareFileToSys(filePath: String) {
	// 获取文件基本信息
	val items = filePath.split("/")
	val fileName: String = items[items.length - 1]
	val nameItems = fileName.split(".")
	val fileSuffix: String = nameItems[nameItems.length - 1]
	console.log("UTSAndroid.convert2AbsFullPath(filePath)", UTSAndroid.convert2AbsFullPath(filePath))
	val file = File(UTSAndroid.convert2AbsFullPath(filePath))
	val uri = UTSAndroid.getFileProviderUri(file)

	val shareIntent = Intent()
	shareIntent.setAction(Intent.ACTION_SEND);
	shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
	shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
	shareIntent.putExtra(Intent.EXTRA_TITLE, fileName)
	shareIntent.setClipData(ClipData.newUri(UTSAndroid.getUniActivity()!!.getContentResolver(), fileName, uri))

	// 判断文件类型
	when (fileSuffix) {
		/*文本*/
		"pdf", "PDF" -> shareIntent.setType("application/pdf")
		/*图片*/
		"jpg", "JPG", "png", "PNG" -> shareIntent.setType("image/*")
		/*svg图片*/
		"svg", "SVG" -> shareIntent.setType("image/svg+xml")
		/*psd文件*/
		"psd", "PSD" -> shareIntent.setType("application/octet-stream")
		else -> {
			/*未知类型*/
			shareIntent.setType("*/*")
		}
	}

	// getUniActivity() is asserted non-null here and in the ClipData line, so with no activity the
	// call throws.
	UTSAndroid.getUniActivity()!!.startActivity(Intent.createChooser(shareIntent, "分享到..."))
}

// 供js调用的系统分享
fun shareFileToSysByJs(filePath: String) {
	shareFileToSys(filePath)
}
