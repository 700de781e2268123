/*
 * Public plug-in entry points that delegate to Hybrid. openDypay validates first, so a request
 * with a blank required field gets a -1 result through the callback and never reaches the SDK. The
 * ByJs variants turn JSON-object parameters and UTSCallback into typed calls.
 */
package uts.sdk.modules.hlDouyinPayUts

import io.dcloud.uts.UTSCallback

/**
 * Code -1 with no data. Hybrid.initDypay also uses this.
 */
fun makeValidationError(message: String): DypayResult {
	return DypayResult(-1, message)
}

fun hasText(value: String?): Boolean {
	// Null, empty and whitespace-only strings all fail.
	return value != null && value.trim().length > 0
}

/**
 * Returns an error for the first blank field in the order checked, or null when all seven have
 * text. For example, a blank appid is reported even when sign is also blank.
 */
fun validatePayRequest(request: DypayPayRequest): DypayResult? {
	val payInfo = request.payInfo
		?: return makeValidationError("payInfo \u4e0d\u80fd\u4e3a\u7a7a")

	if (!hasText(payInfo.appid)) {
		return makeValidationError("payInfo.appid \u4e0d\u80fd\u4e3a\u7a7a")
	}

	if (!hasText(payInfo.partnerid)) {
		return makeValidationError("payInfo.partnerid \u4e0d\u80fd\u4e3a\u7a7a")
	}

	if (!hasText(payInfo.prepayid)) {
		return makeValidationError("payInfo.prepayid \u4e0d\u80fd\u4e3a\u7a7a")
	}

	if (!hasText(payInfo.`package`)) {
		return makeValidationError("payInfo.package \u4e0d\u80fd\u4e3a\u7a7a")
	}

	if (!hasText(payInfo.noncestr)) {
		return makeValidationError("payInfo.noncestr \u4e0d\u80fd\u4e3a\u7a7a")
	}

	if (!hasText(payInfo.timestamp)) {
		return makeValidationError("payInfo.timestamp \u4e0d\u80fd\u4e3a\u7a7a")
	}

	if (!hasText(payInfo.sign)) {
		return makeValidationError("payInfo.sign \u4e0d\u80fd\u4e3a\u7a7a")
	}

	return null
}

/**
 * 初始化抖音支付 SDK
 */
fun initDypay(options: DypayRegisterOptions): DypayResult {
	return Hybrid.initDypay(options)
}

/**
 * 检测当前设备是否支持抖音支付
 */
fun canOpenDypay(): Boolean {
	return Hybrid.canOpenDypay()
}

/**
 * 调起抖音支付
 */
fun openDypay(request: DypayPayRequest, callback: (result: DypayResult) -> Unit) {
	val validationError = validatePayRequest(request)
	if (validationError != null) {
		callback(validationError)
		return
	}
	Hybrid.openDypay(request, callback)
}

/**
 * 设置日志回调
 */
fun onLogCallback(callback: (level: String, tag: String, message: String) -> Unit) {
	Hybrid.onLogCallback(callback)
}

fun initDypayByJs(options: DypayRegisterOptionsJSONObject): DypayResult {
	// Reading appId throws if the JSON object never set it, because the property is lateinit.
	return initDypay(DypayRegisterOptions(options.appId, options.callbackScheme, options.universalLink))
}

fun canOpenDypayByJs(): Boolean {
	return canOpenDypay()
}

@Suppress("UNCHECKED_CAST")
fun openDypayByJs(request: DypayPayRequestJSONObject, callback: UTSCallback) {
	val payRequest = DypayPayRequest(request.payInfo, request.showLoading)
	// 首次调用时为 JS 回调创建包装函数并缓存
	if (callback.fnJS == null) {
		// The wrapper forwards each result to the JS function.
		callback.fnJS = fun(result: DypayResult) {
			callback.invoke(result)
		}
	}
	// The cast holds because fnJS was set to a one-argument function above.
	openDypay(payRequest, callback.fnJS as (result: DypayResult) -> Unit)
}

@Suppress("UNCHECKED_CAST")
fun onLogCallbackByJs(callback: UTSCallback) {
	// 首次调用时为 JS 回调创建包装函数并缓存
	if (callback.fnJS == null) {
		callback.fnJS = fun(level: String, tag: String, message: String) {
			callback.invoke(level, tag, message)
		}
	}
	// This cast relies on fnJS being the three-argument wrapper. A UTSCallback whose fnJS was
	// cached by openDypayByJs would hold a different shape.
	onLogCallback(callback.fnJS as (level: String, tag: String, message: String) -> Unit)
}
