/*
 * Implements ISnImgKitFont as a thin facade with no state of its own. Every method forwards
 * directly to WatermarkTool, so font registrations live there rather than in any manager instance.
 * The map returned by getRegisteredFonts is whatever WatermarkTool.registeredFonts yields.
 */
package uts.sdk.modules.snImgkit

import io.dcloud.uts.Map

/**
 * 字体管理器：实现 ISnImgKitFont 接口，具体操作委托给 WatermarkTool
 */
class SnImgKitFontManager : ISnImgKitFont {
    /**
     * 注册字体
     */
    override fun registerFont(fontIdentifier: String, fontPath: String): Boolean {
        return WatermarkTool.registerFont(fontIdentifier, fontPath)
    }

    override fun unregisterFont(fontIdentifier: String): Boolean {
        return WatermarkTool.unregisterFont(fontIdentifier)
    }

    override fun unregisterAllFonts() {
        WatermarkTool.unregisterAllFonts()
    }

    override fun getRegisteredFonts(): Map<String, String> {
        return WatermarkTool.registeredFonts
    }

    override fun getFontName(fontIdentifier: String): String? {
        return WatermarkTool.getFontName(fontIdentifier)
    }

    override fun isFontRegistered(fontIdentifier: String): Boolean {
        return WatermarkTool.isFontRegistered(fontIdentifier)
    }
}
