package uts.sdk.modules.snImgkit

import io.dcloud.uts.Map

/**
 * Fonts are keyed by the identifier given at registration. Unregistering, name lookup and the
 * registration check all take that same identifier. The JSON block in each method's doc marks the
 * call as synchronous for UTS.
 */
interface ISnImgKitFont {

    /**
     * Register font file
     * @param fontIdentifier Unique identifier for the font (can be path or custom identifier)
     * @param fontPath Path to the font file (TTF, OTF, etc.)
     * @return true if registration successful, false otherwise
     * ```
     * {
     *      "uts": {
     *          "sync": true
     *      }
     * }
     * ```
     */
    fun registerFont(fontIdentifier: String, fontPath: String): Boolean;

    /**
     * Unregister font
     * @param fontIdentifier Font identifier used during registration
     * @return true if unregistration successful, false otherwise
     * ```
     * {
     *      "uts": {
     *          "sync": true
     *      }
     * }
     * ```
     */
    fun unregisterFont(fontIdentifier: String): Boolean;

    /**
     * Unregister all fonts and clean up memory
     * ```
     * {
     *      "uts": {
     *          "sync": true
     *      }
     * }
     * ```
     */
    fun unregisterAllFonts();

    /**
     * Get all registered fonts
     * @return Map of registered fonts
     * ```
     * {
     *      "uts": {
     *          "sync": true
     *      }
     * }
     * ```
     */
    fun getRegisteredFonts(): Map<String, String>;

    /**
     * Get font name from font identifier
     * @param fontIdentifier Font identifier used during registration
     * @return Font name if found, null otherwise
     * ```
     * {
     *      "uts": {
     *          "sync": true
     *      }
     * }
     * ```
     */
    fun getFontName(fontIdentifier: String): String?;

    /**
     * Check if font is registered
     * @param fontIdentifier Font identifier to check
     * @return true if font is registered, false otherwise
     * ```
     * {
     *      "uts": {
     *          "sync": true
     *      }
     * }
     * ```
     */
    fun isFontRegistered(fontIdentifier: String): Boolean;
}
