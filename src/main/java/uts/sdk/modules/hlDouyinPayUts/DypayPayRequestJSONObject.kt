/*
 * JSON-object form of the pay request, rebuilt into a DypayPayRequest by openDypayByJs.
 */
package uts.sdk.modules.hlDouyinPayUts

import io.dcloud.uts.UTSJSONObject

open class DypayPayRequestJSONObject : UTSJSONObject() {
    lateinit var payInfo: DypayPayInfo
    var showLoading: Boolean? = null
}
