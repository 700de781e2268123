/*
 * Callback result: code 0 means success, -1 failure; data holds a message.
 */
package uts.sdk.modules.snImgkit

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class SnImgkitResult(
    @JsonNotNull
    var code: Number,
    @JsonNotNull
    var data: UTSJSONObject
) : UTSObject() {}
