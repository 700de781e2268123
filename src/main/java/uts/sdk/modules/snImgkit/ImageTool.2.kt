package uts.sdk.modules.snImgkit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL

/**
 * 图片加载方法，支持网络图片和本地图片，包含错误处理
 */
fun loadBitmap(path: String): Bitmap? {
	// Any exception (bad URL, timeout, I/O) is logged and turned into null, so callers only ever
	// get a Bitmap or null.
	return try {
		if (path.startsWith("http://") || path.startsWith("https://")) {
			Log.d("ImageTool", "正在加载网络图片: $path")
			// 网络图片
			val url = URL(path)
			val connection = url.openConnection() as HttpURLConnection
			connection.connectTimeout = 10000 // 10秒超时
			connection.readTimeout = 10000
			connection.doInput = true
			connection.connect()
			
			val responseCode = connection.responseCode
			if (responseCode == HttpURLConnection.HTTP_OK) {
				val inputStream = connection.inputStream
				// decodeStream returns null for data that is not an image, so a 200 response can
				// still yield null.
				val bitmap = BitmapFactory.decodeStream(inputStream)
				inputStream.close()
				connection.disconnect()
				
				if (bitmap != null) {
					Log.d("ImageTool", "网络图片加载成功: $path")
				} else {
					Log.e("ImageTool", "网络图片数据无效: $path")
				}
				bitmap
			} else {
				Log.e("ImageTool", "网络图片加载失败，HTTP状态码: $responseCode, URL: $path")
				connection.disconnect()
				null
			}
		} else {
			// 本地图片
			val bitmap = BitmapFactory.decodeFile(path)
			if (bitmap != null) {
				Log.d("ImageTool", "本地图片加载成功: $path")
			} else {
				Log.e("ImageTool", "本地图片加载失败: $path")
			}
			bitmap
		}
	} catch (e: Exception) {
		e.printStackTrace()
		Log.e("ImageTool", "图片加载异常: $path, 错误: ${e.message}")
		null
	}
}
/**
 * 便捷扩展：设置透明度
 */
fun Bitmap.withAlpha(alpha: Float): Bitmap {
	// Values outside 0..1 are clamped; 0.5 gives paint alpha 127, since 127.5 is truncated.
	val clamped = alpha.coerceIn(0f, 1f)
	val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
	val canvas = android.graphics.Canvas(newBitmap)
	val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
		this.alpha = (clamped * 255).toInt()
	}
	canvas.drawBitmap(this, 0f, 0f, paint)
	return newBitmap
}	

// 用像素设置字间距
fun Paint.setLetterSpacingPx(px: Float) {
	if (textSize <= 0f) return
	// letterSpacing is measured in ems, so 2px at textSize 20 gives 0.1; a zero or negative
	// textSize leaves spacing unchanged instead of dividing by it.
	letterSpacing = px / textSize
}


// 以文字可见区域的左上角为 (x, y) 绘制文字
fun Canvas.drawTextAtTopLeft(text: String, x: Float, y: Float, paint: Paint) {
	val bounds = Rect()
	paint.getTextBounds(text, 0, text.length, bounds)

	val drawX = x - bounds.left
	// bounds.top is negative above the baseline, so with top = -30 and y = 10 the baseline lands
	// at 40.
	val drawY = y - bounds.top

	drawText(text, drawX, drawY, paint)
}
