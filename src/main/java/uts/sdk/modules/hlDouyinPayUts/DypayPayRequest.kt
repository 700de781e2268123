/*
 * Pairs pay info with showLoading, which openDypay treats as true when it is null.
 */
package uts.sdk.modules.hlDouyinPayUts

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DypayPayRequest (
	@JsonNotNull
	var payInfo: DypayPayInfo,
	var showLoading: Boolean? = null
) : UTSObject()
