/*
 * Drives the "mwf/dypay" bus channel from a Robolectric MainActivity and checks both its argument
 * checks and its pay flow. Each call returns a Recorder whose kind stays null while a pay waits.
 * The pay opens DyPayEntranceActivity, which the test builds by hand from the started intent so
 * that it launches the cashier and takes back a result. Only one pay may be open at a time, and an
 * answer or a back press frees the slot.
 */
package com.cyteza.mowo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.ss.android.dypay.activity.DyPayEntranceActivity
import com.ss.android.dypay.api.DyPay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.GlobalPayCallback

@RunWith(RobolectricTestRunner::class)
class DypayChannelTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun call(method: String, args: Any? = null) = activity.bus.call("mwf/dypay", method, args)

    private fun order(prepayId: String, sign: String = "s1", partner: String = "mch1") = mapOf("payInfo" to mapOf("appid" to "app1", "partnerid" to partner,
        "prepayid" to prepayId, "package" to "Sign=DYPay", "noncestr" to "n1", "timestamp" to "1700000000", "sign" to sign))

    @Before
    fun clock() {
        // The SDK's repeat-order guard counts from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    }

    @Test
    fun initAndAvailability() {
        // A blank appId counts as empty and gets code -1 as a value rather than a channel error.
        assertEquals(mapOf("code" to -1, "message" to "appId 不能为空"), call("initDypay", mapOf("appId" to " ")).value)
        assertEquals(mapOf("code" to 0, "message" to "SDK 初始化成功"), call("initDypay", mapOf("appId" to "app1")).value)
        // A successful init installs the app's GlobalPayCallback on the SDK.
        assertTrue(DyPay.Api.globalCallback is GlobalPayCallback)
        assertEquals("ok:false", call("canOpenDypay").toString())
        // closeDypay has no handler, so the bus call ends as notImplemented.
        assertEquals("none:null", call("closeDypay").toString())
    }

    @Test
    fun openDypayAnswersOnceAndFreesTheNextPay() {
        call("initDypay", mapOf("appId" to "dartApp"))
        assertEquals(mapOf("code" to -1, "message" to "payInfo.sign 不能为空"), call("openDypay", order("p1", sign = " ")).value)
        val first = call("openDypay", order("p1"))
        // While p1 is still open, a second order is refused before it reaches the SDK.
        assertEquals("error:PAY_IN_PROGRESS", call("openDypay", order("p2")).toString())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DyPayEntranceActivity::class.java.name, started.component!!.className)
        val entrance = Robolectric.buildActivity(DyPayEntranceActivity::class.java, started).setup().get()
        val cashier = shadowOf(entrance).nextStartedActivityForResult
        // The cashier payInfo carries the appId given at init, not the "app1" inside the order.
        assertTrue(cashier.intent.getStringExtra("payInfo")!!.contains("\"appId\":\"dartApp\""))
        shadowOf(entrance).receiveResult(cashier.intent, Activity.RESULT_OK,
            Intent().putExtra("resultCode", "1").putExtra("errorMsg", "").putExtra("extraParams", "{}"))
        // The result may arrive from another thread, so await pumps the main looper until first is
        // answered.
        first.await()
        // A cashier resultCode of "1" maps to answer code 1.
        assertEquals(1, (first.value as Map<*, *>)["code"])
        assertEquals("用户取消支付", (first.value as Map<*, *>)["message"])
        // The answer cleared the pending pay: the next one starts instead of PAY_IN_PROGRESS.
        assertEquals(null, call("openDypay", order("p3", partner = "mch3")).kind)
    }

    @Test
    fun backOnTheEntrancePageCancelsThePay() {
        // This test never calls initDypay, yet the pay still opens the entrance page and waits.
        val pending = call("openDypay", order("p4", partner = "mch4"))
        Robolectric.buildActivity(DyPayEntranceActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get().onBackPressed()
        // Backing out of the entrance page answers the open pay with code 1, the same code as a
        // cashier cancel.
        assertEquals(1, (pending.await().value as Map<*, *>)["code"])
        assertEquals(null, call("openDypay", order("p5", partner = "mch5")).kind)
    }
}
