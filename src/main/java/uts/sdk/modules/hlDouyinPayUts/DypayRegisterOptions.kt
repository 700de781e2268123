/*
 * Register options: initDypay reads only appId, trims it, and rejects it when blank.
 */
package uts.sdk.modules.hlDouyinPayUts

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DypayRegisterOptions (
	@JsonNotNull
	var appId: String,
	var callbackScheme: String? = null,
	var universalLink: String? = null
) : UTSObject()
