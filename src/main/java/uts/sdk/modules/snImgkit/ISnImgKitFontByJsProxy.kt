package uts.sdk.modules.snImgkit

import io.dcloud.uts.Map

/**
 * 这个代理类是用于能够通过Js直接调用对应方法的代理类
 */
open class ISnImgKitFontByJsProxy(ins: ISnImgKitFont) {
    /**
     * This field is assigned in init from the constructor argument, before any ByJs method can
     * read it.
     */
    open lateinit var __instance: ISnImgKitFont;

    init {
        __instance = ins
    }

        /**
         * Register font file
         * @param fontIdentifier Unique identifier for the font (can be path or custom identifier)
         * @param fontPath Path to the font file (TTF, OTF, etc.)
         * @return true if registration successful, false otherwise
         */
        open fun registerFontByJs(fontIdentifier: String, fontPath: String): Boolean {
            // Each ByJs method passes its arguments and result straight through. Handling of
            // unknown identifiers therefore depends entirely on the wrapped instance.
            return __instance.registerFont(fontIdentifier, fontPath)
        }

        /**
         * Unregister font
         * @param fontIdentifier Font identifier used during registration
         * @return true if unregistration successful, false otherwise
         */
        open fun unregisterFontByJs(fontIdentifier: String): Boolean {
            return __instance.unregisterFont(fontIdentifier)
        }

        /**
         * Unregister all fonts and clean up memory
         */
        open fun unregisterAllFontsByJs() {
            // This forwards to the wrapped instance, which clears every registration made through
            // this proxy or any other path.
            __instance.unregisterAllFonts()
        }

        /**
         * Get all registered fonts
         * @return Map of registered fonts
         */
        open fun getRegisteredFontsByJs(): Map<String, String> {
            return __instance.getRegisteredFonts()
        }

        /**
         * Get font name from font identifier
         * @param fontIdentifier Font identifier used during registration
         * @return Font name if found, null otherwise
         */
        open fun getFontNameByJs(fontIdentifier: String): String? {
            return __instance.getFontName(fontIdentifier)
        }

        /**
         * Check if font is registered
         * @param fontIdentifier Font identifier to check
         * @return true if font is registered, false otherwise
         */
        open fun isFontRegisteredByJs(fontIdentifier: String): Boolean {
            return __instance.isFontRegistered(fontIdentifier)
        }
}
