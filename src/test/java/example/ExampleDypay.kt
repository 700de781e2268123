/*
 * Walks one pay through the plug-in as the uni-app host would, printing instead of asserting.
 * openDypayByJs makes the host page start the entrance page; with no pay app installed, that page
 * starts the H5 cashier for result. Handing the entrance page a success result then fires the JS
 * callback, which prints the result's code, message and data.
 */
package example

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.ss.android.dypay.activity.DyPayEntranceActivity
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.hlDouyinPayUts.DypayPayInfo
import uts.sdk.modules.hlDouyinPayUts.DypayPayRequestJSONObject
import uts.sdk.modules.hlDouyinPayUts.DypayResult
import uts.sdk.modules.hlDouyinPayUts.openDypayByJs

/** Plays the uni-app host: one Douyin pay (no Douyin installed, so the H5 cashier answers). */
@RunWith(RobolectricTestRunner::class)
class ExampleDypay {
    @Test
    fun payOnce() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UTSAndroid.uniActivity = host
        // Moves the main looper clock on ten seconds so the SDK's guard, which counts from boot,
        // no longer blocks the order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val request = DypayPayRequestJSONObject().apply {
            payInfo = DypayPayInfo("demoApp", "demoMch", "prepay-1", "Sign=DYPay", "nonce", "1700000000", "sign")
        }
        openDypayByJs(request, object : UTSCallback() {
            override fun invoke(vararg args: Any?) {
                val result = args[0] as DypayResult
                println("dypay result: code=${result.code} message=${result.message} data=${result.data}")
            }
        })
        // The entrance page is built from the intent the host started, so it gets the order extras
        // the SDK put in it.
        val entrance = Robolectric.buildActivity(DyPayEntranceActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val cashier = shadowOf(entrance).nextStartedActivityForResult
        println("H5 cashier opened: ${cashier.intent.getStringExtra("url")}")
        // resultCode "0" is the success code; extraParams is a JSON string that ends up in the
        // printed data.
        shadowOf(entrance).receiveResult(cashier.intent, Activity.RESULT_OK,
            Intent().putExtra("resultCode", "0").putExtra("errorMsg", "").putExtra("extraParams", "{\"order\":\"prepay-1\"}"))
    }
}
