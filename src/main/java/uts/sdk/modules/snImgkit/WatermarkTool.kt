package uts.sdk.modules.snImgkit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.util.Log

import io.dcloud.uts.Map
import io.dcloud.uts.utsMapOf

import java.io.File

object WatermarkTool {
    
    /**
     * 字体注册表，保存字体标识到字体名称的映射
     */
    val registeredFonts: Map<String, String> = utsMapOf<String, String>()

    private val fontCache: Map<String, File> = utsMapOf<String, File>()

    fun registerFont(fontIdentifier: String, fontPath: String): Boolean {
        try {
            val file = File(fontPath)
            // Returns false when the file is missing or reading it throws.
            if(!file.exists()) return false
            val fontName = FontUtils.getFontName(file) ?: "";
            
            // Two identifiers whose files report the same font name share one cache entry, and the
            // later file wins.
            this.registeredFonts[fontIdentifier] = fontName
            this.fontCache[fontName] = file
            return true
        } catch (e: Throwable) {
            return false
        }
    }

    fun unregisterFont(fontIdentifier: String): Boolean {
        val fontName = this.registeredFonts.remove(fontIdentifier) ?: return false
        if (!this.registeredFonts.containsValue(fontName)) this.fontCache.remove(fontName)
        return true
    }

    fun unregisterAllFonts() {
        this.registeredFonts.clear()
        this.fontCache.clear()
    }

    /**
     * 获取字体名称
     */
    fun getFontName(identifier: String): String? {
        return this.registeredFonts.get(identifier)
    }

    /**
     * 检查字体是否已注册
     */
    fun isFontRegistered(identifier: String): Boolean {
        return this.registeredFonts.containsKey(identifier)
    }

    fun preprocessWatermarkBitmap(source: Bitmap, textConfigs: List<Map<String, Any?>>): Bitmap {
        // Check if textConfigs is empty
        if (textConfigs.isEmpty()) {
            // With no configs the source itself is returned, not a copy.
            return source
        }

        // Create a copy of the original bitmap as we will be drawing on it
        val watermarkedBitmap = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(watermarkedBitmap)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        Log.d("WatermarkTool", "watermarkBitmap=width: ${source.width}, height: ${source.height}")
        // Iterate through each text watermark configuration
        for (textConfig in textConfigs) {
            // Entries without string text are skipped.
            val text = textConfig["text"] as? String ?: continue // Text content is required
            
            // Extract configuration properties, applying defaults where necessary
            val fontName = textConfig["fontName"] as? String
            val fontSize = (textConfig["fontSize"] as? Number)?.toFloat() ?: 12f
            val textColorHex = textConfig["textColor"] as? String ?: "#FFFFFF"
            val fontWeight = (textConfig["fontWeight"] as? Number)?.toFloat() ?: 400f
            val letterSpacing = (textConfig["letterSpacing"] as? Number)?.toFloat() ?: 0f // in pixels
            // Only 1 draws one character per line downward. Any other value draws the string in a
            // single run.
            val direction = (textConfig["direction"] as? Number)?.toInt() ?: 1 // Default to vertical (1)
            val angle = (textConfig["angle"] as? Number)?.toFloat() ?: 0f // Rotation angle in degrees
            val rotationAngle = (textConfig["rotationAngle"] as? Number)?.toFloat() ?: 0f
            val position = textConfig["position"] as? Map<String, Any?>
            val posX = (position?.get("x") as? Number)?.toFloat() ?: 0f
            var posY = (position?.get("y") as? Number)?.toFloat() ?: 0f
            // Reset paint for each text configuration to ensure independence
            paint.reset()
            paint.isAntiAlias = true // Ensure anti-aliasing is enabled for smooth text

            // Set text color
            paint.color = parseColor(textColorHex)

            // Set font size (convert to pixels if needed, assuming input is in pixels for now)
            paint.textSize = fontSize

            // Set letter spacing
            paint.setLetterSpacingPx(letterSpacing)

            // Set font and weight
            if (fontName != null && fontCache.containsKey(fontName)) {
                // Typeface.Builder needs API 26. Older devices load the file without applying
                // fontWeight.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    paint.typeface = Typeface.Builder(fontCache[fontName]!!).setWeight(fontWeight.toInt()).build()
                } else {
                    // Fallback for older APIs: use createFromFile
                    // Note: This does not support variable font weights directly
                    paint.typeface = Typeface.createFromFile(fontCache[fontName]!!)
                }
               
            } else {
                // Default typeface if font not registered or name not provided
                paint.typeface = if (fontWeight >= 600) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
            
            canvas.save() // Save current canvas state
            
            // Apply general image rotation if rotationAngle is provided
            if (rotationAngle != 0f) {
                val centerX = source.width / 2f
                val centerY = source.height / 2f
                // Translating to the centre, rotating and translating back turns the whole canvas
                // about the bitmap centre. This applies to everything drawn below until the outer
                // restore.
                canvas.translate(centerX, centerY)
                canvas.rotate(rotationAngle)
                canvas.translate(-centerX, -centerY)
            }

            if (direction == 1) { // Vertical direction with letter spacing
                var currentY = posY
                for (char in text) {
                    // Saving per character lets each glyph turn about its own anchor, so the angle
                    // does not build up on later characters.
                    canvas.save() // Save state for each character to apply rotation per char
                    if (angle != 0f) { // Text rotation for each character
                        canvas.rotate(angle, posX, currentY)
                    }
                    // Draw the single character
                    canvas.drawTextAtTopLeft(
                        char.toString(),
                        posX,
                        currentY,
                        paint
                    )
                    canvas.restore() // Restore canvas state after drawing each character
                    
                    val fontMetrics = paint.fontMetrics
                    // Each character moves down by the full line height plus the spacing. With
                    // ascent -11, descent 3 and spacing 2, the next character starts 16 px lower.
                    currentY += (fontMetrics.descent - fontMetrics.ascent) + letterSpacing
                }
            } else { // Horizontal direction (or other) text drawing
                canvas.save() // Save state for text rotation
                if (angle != 0f) { // Text rotation for the whole string
                    canvas.rotate(angle, posX, posY)
                }
                
                canvas.drawTextAtTopLeft(
                    text,
                    posX,
                    posY,
                    paint
                )
                canvas.restore() // Restore canvas state after drawing text
            }
            
            // Pairs with the save before rotationAngle, so every config starts from an unrotated
            // canvas.
            canvas.restore() // Restore canvas state to before rotationAngle (if any)
        }

        return watermarkedBitmap
    }

    fun createTiledWatermark(backgroundWidth: Int, backgroundHeight: Int, watermark: Bitmap, alpha: Float = 1f): Bitmap? {
        // 参数校验
        if (backgroundWidth <= 0 || backgroundHeight <= 0) return null
        
        var wm = watermark
        // 确保水印是ARGB_8888以支持透明度
        if (wm.config != Bitmap.Config.ARGB_8888) {
            wm = wm.copy(Bitmap.Config.ARGB_8888, false)
        }
        
        val backgroundBitmap = Bitmap.createBitmap(backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(backgroundBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        
        // 设置透明度 (0到255)
        val alphaValue = (alpha.coerceIn(0f, 1f) * 255).toInt()
        paint.alpha = alphaValue
        
        // 逐行逐列平铺绘制水印
        var y = 0
        while (y < backgroundHeight) {
            // 确保当前行不会超出画布高度
            val drawHeight = Math.min(wm.height, backgroundHeight - y)
            var x = 0
            while (x < backgroundWidth) {
                // 确保当前列不会超出画布宽度
                val drawWidth = Math.min(wm.width, backgroundWidth - x)
                // 创建可能需要裁剪的水印片段
                val wmToDraw = if (drawWidth == wm.width && drawHeight == wm.height) {
                    wm
                } else {
                    // Edge tiles crop the top-left part of the watermark to the space left. A 250
                    // px width with a 100 px tile gets a 50 px crop at x 200.
                    Bitmap.createBitmap(wm, 0, 0, drawWidth, drawHeight)
                }
                
                // 绘制当前水印片段
                canvas.drawBitmap(wmToDraw, x.toFloat(), y.toFloat(), paint)
                // Steps by the full tile width, so tiles start at 0, w, 2w and so on, even when
                // cropped.
                x += wm.width
            }
            y += wm.height
        }
        
        return backgroundBitmap
    }

    private fun parseColor(colorHex: String): Int {
        try {
            return Color.parseColor(colorHex)
        } catch (e: Throwable) {
            // Unparseable colours fall back to white, the same as the default.
            return Color.WHITE
        }
    }

}
