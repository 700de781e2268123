/*
 * Holds one text overlay's settings parsed from the textConfigs option; loadWm turns each into a
 * map of floats that the watermark preprocessing step reads.
 */
package uts.sdk.modules.snImgkit

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SnImgKitTextConfig(
    @JsonNotNull
    var fontName: String,
    @JsonNotNull
    var text: String,
    @JsonNotNull
    var fontSize: Number,
    @JsonNotNull
    var textColor: String,
    @JsonNotNull
    var fontWeight: Number,
    @JsonNotNull
    var letterSpacing: Number,
    @JsonNotNull
    var direction: Number,
    @JsonNotNull
    var angle: Number,
    @JsonNotNull
    var rotationAngle: Number,
    @JsonNotNull
    var position: SnImgKitPosition,
) : UTSObject() {}
