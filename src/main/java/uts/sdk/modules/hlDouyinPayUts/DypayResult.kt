/*
 * Result returned or sent to the callback: a code of -1 for local failures, otherwise the SDK
 * code, plus a message and the raw SDK fields.
 */
package uts.sdk.modules.hlDouyinPayUts

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class DypayResult (
	@JsonNotNull
	var code: Number,
	@JsonNotNull
	var message: String,
	var data: UTSJSONObject? = null
) : UTSObject()
