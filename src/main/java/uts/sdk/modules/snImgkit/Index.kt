/*
 * Exposes the image kit's entry points by forwarding each call to Hybrid. The test calls wrap
 * Hybrid.sayHi() in a code-0 result, and poster creation turns a loose JSON object into a typed
 * config before forwarding it. The ByJs functions are the layer that JS calls. They adapt a
 * UTSCallback into a Kotlin function or return a registered handle.
 */
package uts.sdk.modules.snImgkit

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO

/**
 * 测试方法（异步回调）
 */
fun myTest(callback: (result: SnImgkitResult) -> Unit) {
  callback(SnImgkitResult(0, _uO("name" to Hybrid.sayHi())))
}

/**
 * 测试方法（同步返回）
 */
fun myTestSync(): SnImgkitResult {
  return SnImgkitResult(0, _uO("name" to Hybrid.sayHi()))
}

/**
 * 获取字体管理器实例
 *
 * @return {@link ISnImgKitFont} - 字体管理器接口实例
 */
fun getFontManager(): ISnImgKitFont {
  return Hybrid.getFontManager()
}

/**
 * 删除文件（同步）
 *
 * @param filePath 要删除的文件路径
 */
fun deleteFile(filePath: String) {
  Hybrid.deleteFile(filePath)
}

/**
 * 创建海报图片（带滤镜效果）
 * 
 * @param config 海报配置对象，包含以下字段：
 *   - imagePath: 原始图片路径（本地或网络），缺省为空字符串
 *   - watermarkPath: 水印图片路径（本地或网络），缺省为空字符串
 *   - watermarkAlpha: 水印透明度（0.0-1.0），缺省为 1
 *   - textConfigs: 文字配置数组，缺省为空数组
 *   - filterPath: 滤镜路径，缺省为空字符串
 * @param callback 回调函数，返回(success: Boolean, message: String)
 */
fun createPosterImage(
  config: UTSJSONObject,
  callback: (success: Boolean, message: String) -> Unit
) {
  // Missing keys get defaults: an empty string for each path, 1 for watermarkAlpha and an empty
  // UTSArray for textConfigs. For example, {"imagePath":"a.png"} becomes ("a.png", "", 1, [], "").
  // Arguments are positional, so this order must match the constructor.
  Hybrid.createPosterImage(
    SnImgKitPosterConfig(
      config.getString("imagePath") ?: "",
      config.getString("watermarkPath") ?: "",
      config.getNumber("watermarkAlpha") ?: 1,
      config.getArray<SnImgKitTextConfig>("textConfigs") ?: UTSArray(),
      config.getString("filterPath") ?: ""
    ),
    callback
  )
}

// 以下为供 JS 调用的桥接方法：复用或创建 JS 回调包装后转发到对应实现

fun myTestByJs(callback: UTSCallback) {
  // The first call stores a wrapper on fnJS, and later calls with the same UTSCallback reuse it.
  // The cast relies on fnJS holding a function of exactly this shape.
  myTest((callback.fnJS ?: run {
    callback.fnJS = fun(result: SnImgkitResult) {
      callback(result)
    }
    callback.fnJS
  }) as (result: SnImgkitResult) -> Unit)
}

fun myTestSyncByJs(): SnImgkitResult {
  return myTestSync()
}

fun getFontManagerByJs(): Int {
  val fontManager = getFontManager()
  // JS receives an integer id for the registered proxy, not the manager object itself, and later
  // refers to it by that id.
  return UTSBridge.registerJavaScriptClassInstance(ISnImgKitFontByJsProxy(fontManager))
}

fun deleteFileByJs(filePath: String) {
  deleteFile(filePath)
}

fun createPosterImageByJs(config: UTSJSONObject, callback: UTSCallback) {
  createPosterImage(config, (callback.fnJS ?: run {
    callback.fnJS = fun(result: Boolean, error: String) {
      callback(result, error)
    }
    callback.fnJS
  }) as (result: Boolean, error: String) -> Unit)
}
