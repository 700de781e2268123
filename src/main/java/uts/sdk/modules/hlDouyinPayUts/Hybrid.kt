/*
 * Connects the plug-in to the DyPay SDK on Android. openDypay flattens the typed request into a
 * string map using the SDK's keys and starts payment on the UI thread. It turns the SDK's result
 * map into a DypayResult and posts it back on the UI thread. Every step is logged to Logcat and to
 * the callback set through onLogCallback, which is shared state.
 */
package uts.sdk.modules.hlDouyinPayUts

import android.util.Log
import com.ss.android.dypay.api.DyPay
import com.ss.android.dypay.api.IDyPayResultCallback
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject

private val TAG = "HlDouyinPay"

private fun runOnUIThread(block: () -> Unit) {
	// When there is no activity, the block runs at once on the calling thread.
	UTSAndroid.uniActivity?.runOnUiThread(block) ?: block()
}

/**
 * The code becomes a Double because DypayResult.code is a Number, so 3 becomes 3.0.
 */
private fun makeResult(code: Int, message: String, data: UTSJSONObject? = null): DypayResult {
	return DypayResult(code.toDouble(), message, data)
}

/**
 * A non-empty SDK message always wins. Otherwise the code picks a fixed text, and unknown codes
 * get the same text as code 2. For example, code 100 with an empty message gets the code-100 text.
 */
private fun resolveResultMessage(code: Int, fallback: String): String {
	if (fallback.length > 0) {
		return fallback
	}
	return when (code) {
		0 -> "\u652f\u4ed8\u6210\u529f"
		1 -> "\u7528\u6237\u53d6\u6d88\u652f\u4ed8"
		2 -> "\u652f\u4ed8\u5931\u8d25"
		3 -> "\u652f\u4ed8\u7ed3\u679c\u5904\u7406\u4e2d\uff0c\u8bf7\u670d\u52a1\u7aef\u786e\u8ba4\u6700\u7ec8\u72b6\u6001"
		100 -> "\u672a\u5b89\u88c5\u6296\u97f3\u6216\u6296\u97f3\u7248\u672c\u8fc7\u4f4e"
		103 -> "\u91cd\u590d\u652f\u4ed8\u88ab\u62e6\u622a"
		201 -> "\u8bf7\u5148\u767b\u5f55\u6296\u97f3\u540e\u518d\u652f\u4ed8"
		202 -> "\u8bf7\u5148\u767b\u5f55\u6296\u97f3\u706b\u5c71\u7248\u540e\u518d\u652f\u4ed8"
		else -> "\u652f\u4ed8\u5931\u8d25"
	}
}

private fun toResultData(map: Map<String, String>): UTSJSONObject {
	val data = UTSJSONObject()
	for ((key, value) in map) {
		data[key] = value
	}
	return data
}

/**
 * Missing keys print as empty. The sign is reported only by its length, so a 32-character sign
 * shows as signLength=32. Optional keys are left out.
 */
private fun summarizePayInfo(payInfoMap: Map<String, String>): String {
	val appid = payInfoMap["appid"] ?: ""
	val partnerid = payInfoMap["partnerid"] ?: ""
	val prepayid = payInfoMap["prepayid"] ?: ""
	val noncestr = payInfoMap["noncestr"] ?: ""
	val timestamp = payInfoMap["timestamp"] ?: ""
	val pkg = payInfoMap["package"] ?: ""
	return "appid=$appid, partnerid=$partnerid, prepayid=$prepayid, noncestr=$noncestr, timestamp=$timestamp, package=$pkg, signLength=${payInfoMap["sign"]?.length ?: 0}"
}

/**
 * The plug-in's native side: reaches the Douyin pay SDK only through its public entry (DyPay).
 */
object Hybrid {
	/**
	 * Volatile so that a callback set on one thread is seen by log calls made from the UI thread
	 * or the SDK callback.
	 */
	@Volatile
	private var logCallback: ((level: String, tag: String, message: String) -> Unit)? = null

	private fun log(level: String, message: String) {
		// Logcat always gets info priority; the level string reaches only the callback.
		Log.i(TAG, message)
		logCallback?.invoke(level, TAG, message)
	}

	fun initDypay(options: DypayRegisterOptions): DypayResult {
		val appId = options.appId.trim()
		if (appId.isEmpty()) {
			// A blank appId returns -1 without calling the SDK. Exceptions thrown by init
			// propagate.
			return makeValidationError("appId \u4e0d\u80fd\u4e3a\u7a7a")
		}
		DyPay.Companion.init(UTSAndroid.getUniActivity(), appId)
		log("info", "initDypay appId=$appId")
		return makeResult(0, "SDK \u521d\u59cb\u5316\u6210\u529f")
	}

	fun canOpenDypay(): Boolean {
		val activity = UTSAndroid.getUniActivity() ?: return false
		return try {
			DyPay.Companion.isDypayAppUsable(activity)
		} catch (e: Exception) {
			// Any SDK exception reads as "not usable" instead of reaching the caller.
			false
		}
	}

	fun openDypay(request: DypayPayRequest, callback: (result: DypayResult) -> Unit) {
		val activity = UTSAndroid.getUniActivity()
		if (activity == null) {
			// Reported on the caller's thread, before any work is scheduled.
			callback(makeResult(-1, "\u672a\u627e\u5230\u5f53\u524d Activity"))
			return
		}
		val payInfo = request.payInfo
		val payInfoMap = HashMap<String, String>()
		payInfoMap["appid"] = payInfo.appid
		payInfoMap["partnerid"] = payInfo.partnerid
		payInfoMap["prepayid"] = payInfo.prepayid
		payInfoMap["package"] = payInfo.`package`
		payInfoMap["noncestr"] = payInfo.noncestr
		payInfoMap["timestamp"] = payInfo.timestamp
		payInfoMap["sign"] = payInfo.sign
		// Optional fields are added under snake_case SDK keys only when they are non-empty.
		payInfo.preEntrustWebId?.takeIf { it.isNotEmpty() }?.let { payInfoMap["pre_entrustweb_id"] = it }
		payInfo.payscoreApplyToken?.takeIf { it.isNotEmpty() }?.let { payInfoMap["payscore_apply_token"] = it }
		payInfo.evokeUrl?.takeIf { it.isNotEmpty() }?.let { payInfoMap["evoke_url"] = it }
		payInfo.paySource?.takeIf { it.isNotEmpty() }?.let { payInfoMap["pay_source"] = it }
		log("info", summarizePayInfo(payInfoMap))
		runOnUIThread {
			try {
				DyPay(activity).pay(payInfoMap, object : IDyPayResultCallback {
					// Null values become empty strings, so the data object holds only strings.
					override fun onResult(map: MutableMap<Any?, Any?>) {
						val result = HashMap<String, String>()
						for ((key, value) in map) {
							result[key.toString()] = value?.toString() ?: ""
						}
						// The result code is parsed from text. "0" gives 0, while a missing or
						// non-numeric value gives 2.
						val code = (map["resultCode"] as String?)?.toIntOrNull() ?: 2
						val message = resolveResultMessage(code, (map["errorMsg"] as String?) ?: "")
						log("info", "dypay result code=$code message=$message")
						// Posted back to the UI thread before the caller's callback runs.
						runOnUIThread { callback(makeResult(code, message, toResultData(result))) }
					}
				}, request.showLoading ?: true)
			} catch (e: Exception) {
				// Catches exceptions thrown while building DyPay or calling pay. These are
				// reported with -1 and the exception message or a fixed text.
				log("error", "openDypay failed: ${e.message}")
				callback(makeResult(-1, e.message ?: "\u62c9\u8d77\u652f\u4ed8\u5931\u8d25"))
			}
		}
	}

	/**
	 * Replaces any earlier callback; only one is held at a time.
	 */
	fun onLogCallback(callback: (level: String, tag: String, message: String) -> Unit) {
		logCallback = callback
	}
}
