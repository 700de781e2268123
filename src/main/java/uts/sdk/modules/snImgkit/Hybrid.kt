/*
 * Native entry object for the image kit: it hands out a font manager, deletes files and builds
 * poster images. createPosterImage flattens each text config into a map with defaults and requests
 * write-storage permission. Only on full grant does it pass the maps to ImageTool through
 * createPoster, and every outcome reaches the callback as a flag and a message. The toJSON
 * extensions wrap either map type in a UTSJSONObject.
 */
@file:JvmName("HybridKt")

package uts.sdk.modules.snImgkit

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.utsMapOf

import java.io.File

object Hybrid {
  /**
   * Built on first access; every getFontManager call returns this same instance.
   */
  private val fontManager by lazy { SnImgKitFontManager() }

  fun sayHi(): String {
    return "Hello, sn-imgkit, I'm from Native!"
  }

  fun getFontManager(): ISnImgKitFont {
    return fontManager
  }

  fun deleteFile(filePath: String) {
    File(filePath).delete()
  }

  fun createPosterImage(config: SnImgKitPosterConfig, callback: (success: Boolean, message: String) -> Unit) {
    // 将文本配置转换为Map
    val textConfigMaps = config.textConfigs.map { textConfig ->
      val fontName = textConfig.fontName ?: ""
      // Missing values fall back to defaults: text becomes empty, colour "#FFFFFF", direction 1
      // and position (0, 0).
      val text = textConfig.text ?: ""
      val textColor = textConfig.textColor ?: "#FFFFFF"
      val direction = textConfig.direction ?: 1
      val origin = textConfig.position
      utsMapOf<String, Any?>(
        "fontName" to fontName,
        "text" to text,
        "fontSize" to textConfig.fontSize.toFloat(),
        "textColor" to textColor,
        "fontWeight" to textConfig.fontWeight.toFloat(),
        "letterSpacing" to textConfig.letterSpacing.toFloat(),
        "direction" to direction,
        "angle" to textConfig.angle.toFloat(),
        "rotationAngle" to textConfig.rotationAngle.toFloat(),
        "position" to utsMapOf(
          "x" to (origin?.x?.toFloat() ?: 0.0f),
          "y" to (origin?.y?.toFloat() ?: 0.0f)
        )
      )
    }
    try {
      // The catch covers only exceptions thrown while setting up the request, such as a missing
      // activity. Grant and denial results arrive through the callback object below.
      XXPermissions.with(UTSAndroid.getUniActivity()!!).permission(Permission.WRITE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
          if (allGranted) {
            createPoster(config, textConfigMaps, callback)
          } else {
            callback(false, "请授权存储权限")
          }
        }

        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
          callback(false, "权限已拒绝，请授权存储权限")
        }
      })
    } catch (e: Exception) {
      callback(false, e.localizedMessage ?: "未知错误")
    }
  }

  private fun createPoster(config: SnImgKitPosterConfig, textConfigs: List<Map<String, Any?>>, function: (Boolean, String) -> Unit) {
    // An ImageTool error becomes the message; otherwise the message is empty, whatever success is.
    ImageTool.createPosterImage(config.imagePath, config.watermarkPath, config.filterPath, config.watermarkAlpha.toFloat(), textConfigs) { success, error ->
      if (error != null) {
        function(success, error.localizedMessage ?: "未知错误")
      } else {
        function(success, "")
      }
    }
  }
}

fun <K, V> Map<K, V>.toJSON(): UTSJSONObject {
	return UTSJSONObject(this)
}

fun <K, V> kotlin.collections.Map<K, V>.toJSON(): UTSJSONObject {
	return UTSJSONObject(this)
}
