/*
 * JSON-object form of the register options, copied field by field by initDypayByJs.
 */
package uts.sdk.modules.hlDouyinPayUts

import io.dcloud.uts.UTSJSONObject

open class DypayRegisterOptionsJSONObject : UTSJSONObject() {
    lateinit var appId: String
    var callbackScheme: String? = null
    var universalLink: String? = null
}
