package uts.sdk.modules.snImgkit

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Top-left pixel position of a text block on the watermark image.
 */
open class SnImgKitPosition(
    @JsonNotNull
    var x: Number,
    @JsonNotNull
    var y: Number,
) : UTSObject() {}
