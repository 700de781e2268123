/*
 * Holds the signed order fields for the DyPay SDK: seven required strings, plus four optional ones
 * that are sent only when non-empty.
 */
package uts.sdk.modules.hlDouyinPayUts

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DypayPayInfo (
	@JsonNotNull
	var appid: String,
	@JsonNotNull
	var partnerid: String,
	@JsonNotNull
	var prepayid: String,
	@JsonNotNull
	var `package`: String,
	@JsonNotNull
	var noncestr: String,
	@JsonNotNull
	var timestamp: String,
	@JsonNotNull
	var sign: String,
	var preEntrustWebId: String? = null,
	var payscoreApplyToken: String? = null,
	var evokeUrl: String? = null,
	var paySource: String? = null
) : UTSObject()
