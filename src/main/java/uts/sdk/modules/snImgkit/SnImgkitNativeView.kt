/*
 * A pinch-zoomable image view that loads a main image, builds a tiled watermark sized to that
 * image, shows the blended preview and saves a composited copy to the album. setImagePath must
 * finish first, because it fills mainBitmap, and loadWm needs that. loadWm then fills
 * watermarkBitmap, which setWmAlpha and saveImg both need. Decoding and compositing run on IO
 * coroutines, while view updates and onEmit events are posted to the uni activity's UI thread.
 * Outcomes reach callers through SnImgkitResult, with code 0 for success and -1 for failure.
 */
package uts.sdk.modules.snImgkit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log

import com.alibaba.fastjson.JSON
import com.boycy815.pinchimageview.PinchImageView

import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.globalError
import io.dcloud.uts.utsMapOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 原生层：自定义 View，封装图片加载 / 水印引擎。
 */
class SnImgkitNativeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PinchImageView(
    context, attrs
) {

    // ── 事件回调 ─────────────────────────────────────────────────────────────────────
    var onEmit: ((event: String, data: UTSJSONObject?) -> Unit)? = null

    // ── 内部状态 ───────────────────────────────────────────────────────────────────
    private var mainBitmap: Bitmap? = null
    /**
     * Tiled to mainBitmap's width and height so it can be drawn at 0,0. It stays null until loadWm
     * runs and is cleared again by each new setImagePath.
     */
    private var watermarkBitmap: Bitmap? = null
    /**
     * Kept as given, from 0 to 1 and 1 by default; only saveImg clamps it.
     */
    private var currentWmAlpha: Float = 1f

    /**
     * The scope is not stored, so nothing in this view cancels these jobs.
     */
    private fun runOnBgThread(block: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { block() }
    }

    private fun runOnUIThread(block: () -> Unit) {
        // When getUniActivity returns null the block never runs, so both the view update and the
        // event are dropped.
        UTSAndroid.getUniActivity()?.runOnUiThread { block() }
    }
    // ── 事件发送 ───────────────────────────────────────────────────────────────────

    private fun sendEvent(event: String, data: Map<String, Any?>?) {
        // Data is turned into JSON only when it is non-null; otherwise listeners get null.
        runOnUIThread {
            onEmit?.invoke(event, data?.toJSON())
        }
    }

    // ── setImagePath：加载图片 ─────────────────────────────────────────────────────────

    fun setImagePath(newValue: String) {
        runOnBgThread {
            // A null result ends the job quietly: no state changes and no "loaded" event.
            val bitmap = loadBitmap(newValue) ?: return@runOnBgThread
            mainBitmap = bitmap
            // A watermark tiled for the previous image does not fit this one; loadWm builds it again.
            watermarkBitmap = null

            runOnUIThread {
                setImageBitmap(bitmap)
            }

            // Both posts come from the same background thread in order, so listeners see "loaded"
            // after the new bitmap has been set.
            sendEvent("loaded", null)
            Log.d("SnImgkitNativeView", "width: ${bitmap.width}, height: ${bitmap.height}")
        }
    }

    /**
     * The value is stored even when there is nothing to redraw, so a later loadWm or saveImg still
     * uses it.
     */
    fun setWmAlpha(alpha: Float) {
        currentWmAlpha = alpha
        if (mainBitmap == null || watermarkBitmap == null) return

        runOnBgThread {
            // currentWmAlpha is read when the job runs, so a newer setWmAlpha call made before
            // then wins.
            ImageTool.mergeBitmaps(
                listOf(mainBitmap!!, watermarkBitmap!!.withAlpha(currentWmAlpha)),
                1f
            ) { merged ->
                runOnUIThread {
                    setImageBitmap(merged)
                }
            }
        }
    }

    // ── loadWm：加载水印 ──────────────────────────────────────────────────────────

    fun loadWm(
        opt: Map<String, Any?>,
        callback: (result: SnImgkitResult) -> Unit,
    ) {
        // Precondition checks fail fast and call the callback on the caller's thread.
        if (mainBitmap == null) {
            callback(SnImgkitResult(-1, mapOf("message" to "请先设置图片路径").toJSON()))
            return
        }
        // A missing or non-string wmSrc gets the same error as an image that fails to load.
        val wmSrc = opt["wmSrc"] as? String
        val wb = if (wmSrc.isNullOrEmpty()) null else loadBitmap(wmSrc)
        if (wb == null) {
            callback(SnImgkitResult(-1, mapOf("message" to "水印图不存在").toJSON()))
            return
        }

        var rawConfigs: UTSArray<SnImgKitTextConfig>? = null
        if (opt.containsKey("textConfigs")) {
            val raw = opt["textConfigs"]
            // Converts the untyped option to a JSON string so Gson can rebuild it as typed
            // SnImgKitTextConfig objects.
            val json = JSON.toJSONString(raw)
            // 解析失败时把异常记入 globalError，结果为 null
            globalError.put(Thread.currentThread().name, null)
            rawConfigs = try {
                io.dcloud.uts.JSON.cacheParseGson.fromJson(json, TextConfigArrayTypeToken().type)
            } catch (e: Exception) {
                globalError.put(Thread.currentThread().name, e)
                null
            }
        }

        // With no textConfigs, or a parse that failed, the list stays empty. Number fields become
        // floats; a fontSize of 24, for example, becomes 24.0f. direction is passed through
        // unconverted.
        val configs = ArrayList<Map<String, Any?>>()
        if (rawConfigs != null) {
            for (c in rawConfigs) {
                configs.add(utsMapOf<String, Any?>("fontName" to (c.fontName ?: ""), "text" to (c.text ?: ""), "fontSize" to c.fontSize.toFloat(), "textColor" to (c.textColor ?: "#FFFFFF"), "fontWeight" to c.fontWeight.toFloat(), "letterSpacing" to c.letterSpacing.toFloat(), "direction" to (c.direction ?: 1), "angle" to c.angle.toFloat(), "rotationAngle" to c.rotationAngle.toFloat(), "position" to utsMapOf<String, Any>("x" to (c.position?.x?.toFloat() ?: 0f), "y" to (c.position?.y?.toFloat() ?: 0f))))
            }
        }

        runOnBgThread {
            val processedWm = WatermarkTool.preprocessWatermarkBitmap(wb, configs)
            // Sizing the tile to the main image lets the merge and saveImg overlay it 1:1 at the
            // origin.
            watermarkBitmap = WatermarkTool.createTiledWatermark(
                mainBitmap!!.width, mainBitmap!!.height, processedWm
            )

            ImageTool.mergeBitmaps(
                listOf(mainBitmap!!, watermarkBitmap!!.withAlpha(currentWmAlpha)),
                1f
            ) { merged ->
                runOnUIThread {
                    setImageBitmap(merged)
                    // The success callback runs on the UI thread, after the preview is set.
                    callback(SnImgkitResult(0, mapOf("message" to "水印加载成功").toJSON()))
                }
            }
        }
    }

    // ── saveImg：合成后保存到相册 ─────────────────────────────────────────────────

    fun saveImg(
        opt: Map<String, Any?>,
        callback: (result: SnImgkitResult) -> Unit,
    ) {
        // Both bitmaps are needed, so loadWm must have succeeded first.
        if (mainBitmap == null || watermarkBitmap == null) {
            callback(SnImgkitResult(-1, mapOf("message" to "请先设置图片和水印").toJSON()))
            return
        }

        val filterSrc = opt["filterSrc"] as? String
        if (filterSrc.isNullOrEmpty()) {
            callback(SnImgkitResult(-1, mapOf("message" to "filterSrc必传").toJSON()))
            return
        }

        // Captured before the job starts, so a setWmAlpha call during the save does not change
        // this output.
        val alpha = currentWmAlpha

        runOnBgThread {
            // If the filter image fails to load, applyFilterMask receives null.
            val filterBitmap = loadBitmap(filterSrc)
            val mb = mainBitmap!!
            val wb = watermarkBitmap!!

            // The filter is scaled to the watermark's size, which equals the main image's, so the
            // mask lines up pixel for pixel.
            val maskedWm =
                ImageTool.applyFilterMask(wb, filterBitmap?.let { Bitmap.createScaledBitmap(it, wb.width, wb.height, true) })

            val result = Bitmap.createBitmap(mb.width, mb.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawBitmap(mb, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))

            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // Clamps, then scales to 0–255: 0.5 gives 127 (127.5 truncated) and 1.4 gives 255.
                this.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
            }
            canvas.drawBitmap(maskedWm, 0f, 0f, paint)

            // The callback is not moved to the UI thread here; it runs on whichever thread
            // saveBitmapToAlbum uses.
            ImageTool.saveBitmapToAlbum(result) { ok, err ->
                if (ok) {
                    callback(
                        SnImgkitResult(
                            0, mapOf("message" to "图片保存成功").toJSON()
                        )
                    )
                } else {
                    // If err or its message is null, a fixed failure text is used instead.
                    callback(
                        SnImgkitResult(
                            -1, mapOf("message" to (err?.message ?: "合并失败")).toJSON()
                        )
                    )
                }
            }
        }
    }
}
