/*
 * Tests the "mwf/wechat_pay" channel against a fake WeChat SDK whose class WXApiImplV10 keeps
 * static installed, sent and appIds fields. The test plays WeChat's replies by building
 * WXPayEntryActivity or WXEntryActivity from a result intent. The "wxpay" provider checks the
 * order, registers the app, sends a PayReq and keeps it in MainHandler.pending. It stays there
 * until a reply with the same transaction or a two-minute timeout answers it. "wx_lite" launches a
 * mini program and answers at once. reset clears these statics before each test.
 */
package com.cyteza.mowo

import android.content.Intent
import android.os.Looper
import com.cyteza.mowo.wxapi.WXEntryActivity
import com.cyteza.mowo.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXApiImplV10
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.MainHandler
import unnamed.TaskHandler

@RunWith(RobolectricTestRunner::class)
class WeChatPayTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a valid order for the build's WeChat app id; each pair replaces or adds one field.
     */
    private fun order(vararg change: Pair<String, Any?>) = mutableMapOf<String, Any?>(
        "appid" to BuildConfig.WX_APP_ID, "partnerid" to "p1", "prepayid" to "wx1", "package" to "Sign=WXPay",
        "noncestr" to "n", "timestamp" to "1700000000", "sign" to "s").apply { putAll(change) }

    private fun pay(provider: String, orderInfo: Map<String, Any?>) =
        activity.bus.call("mwf/wechat_pay", "pay", mapOf("provider" to provider, "orderInfo" to orderInfo))

    /** The result intent WeChat sends back to the app's callback activity. */
    private fun weChatResult(target: Class<*>, type: Int, errCode: Int, transaction: String?) = Intent(app, target)
        .putExtra("_wxapi_command_type", type).putExtra("_wxapi_baseresp_errcode", errCode)
        .putExtra("_wxapi_baseresp_transaction", transaction)

    @Before
    fun reset() {
        WXApiImplV10.installed = false
        WXApiImplV10.sent.clear()
        WXApiImplV10.appIds.clear()
        MainHandler.pending = null
    }

    @Test
    fun wxpayAnswersWithWhatWeChatReports() {
        WXApiImplV10.installed = true
        val r = pay("wxpay", order())
        // A null kind means the pay is waiting for WeChat's reply.
        assertEquals(null, r.kind)
        val req = WXApiImplV10.sent.single() as PayReq
        assertEquals(listOf("wx1", "Sign=WXPay", "1700000000"), listOf(req.prepayId, req.packageValue, req.timeStamp))
        assertEquals("error:PAY_IN_PROGRESS", pay("wxpay", order()).toString())
        // A reply whose transaction does not match the sent PayReq is ignored and leaves r
        // unanswered.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, weChatResult(WXPayEntryActivity::class.java, 5, 0, "other")).setup()
        assertEquals(null, r.kind)
        // errCode 0 with the matching transaction answers "returned", finishes the entry page and
        // starts MainActivity.
        val back = Robolectric.buildActivity(WXPayEntryActivity::class.java, weChatResult(WXPayEntryActivity::class.java, 5, 0, req.transaction)).setup().get()
        assertEquals("ok:returned", r.toString())
        assertTrue(back.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Every registerApp call used the build's WeChat app id.
        assertEquals(setOf(BuildConfig.WX_APP_ID), WXApiImplV10.appIds.toSet())

        val cancelled = pay("wxpay", order())
        // errCode -2 answers "cancelled"; the earlier answer freed the slot, so this pay was
        // accepted.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, weChatResult(WXPayEntryActivity::class.java, 5, -2, (WXApiImplV10.sent.last() as PayReq).transaction)).setup()
        assertEquals("ok:cancelled", cancelled.toString())
    }

    @Test
    fun wxpayTimesOutAfterTwoMinutes() {
        WXApiImplV10.installed = true
        val r = pay("wxpay", order())
        // At 119 seconds the pay is still open; one more second reaches the two-minute limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119))
        assertEquals(null, r.kind)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("ok:timeout", r.toString())
        // The timeout also clears the pending pay.
        assertEquals(null, MainHandler.pending)
    }

    @Test
    fun wxpayChecksItsFieldsThenWeChat() {
        // Field checks run before the install check, so a blank sign, a foreign app id or a
        // timestamp of "0" is refused even though WeChat is not installed.
        assertEquals("error:INVALID_PAY_INFO", pay("wxpay", order("sign" to " ")).toString())
        assertEquals("error:INVALID_APP_ID", pay("wxpay", order("appid" to "wx_other")).toString())
        assertEquals("error:INVALID_PAY_INFO", pay("wxpay", order("timestamp" to "0")).toString())
        assertEquals("error:WECHAT_NOT_INSTALLED", pay("wxpay", order()).toString())
        // An unknown provider ends as notImplemented.
        assertEquals("none:null", pay("alipay", order()).toString())
        assertEquals(null, MainHandler.pending)
    }

    @Test
    fun weChatRefusingOrFailing() {
        val main = MainHandler(app)
        // Calling the handler directly skips the bus, so each answer is set before the call
        // returns.
        val channel = TaskHandler(25, main)
        fun call(provider: String, info: Map<String, Any?>) = Recorder().also {
            channel.onMethodCall(unnamed.MethodCallRequest("pay", mapOf("provider" to provider, "orderInfo" to info)), it) }
        fun fakeWeChat(registers: Boolean, throws: Boolean) {
            // api is a factory, so each call gets this fake, which reports WeChat installed and
            // lets the test choose what registerApp and sendReq do.
            main.api = {
                object : IWXAPI {
                    override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?) = false
                    override fun isWXAppInstalled() = true
                    override fun registerApp(appId: String?) = registers
                    override fun sendReq(req: BaseReq?) = if (throws) throw IllegalStateException() else false
                }
            }
        }
        val lite = mapOf("userName" to "u", "path" to "/p")
        fakeWeChat(registers = false, throws = false)
        // If registerApp returns false, both providers answer with this error.
        assertEquals("error:WECHAT_REGISTER_FAILED", call("wxpay", order()).toString())
        assertEquals("error:WECHAT_REGISTER_FAILED", call("wx_lite", lite).toString())
        fakeWeChat(registers = true, throws = false)
        // sendReq returning false answers "failed" as a result, not as an error.
        assertEquals("ok:failed", call("wxpay", order()).toString())
        assertEquals("ok:failed", call("wx_lite", lite).toString())
        fakeWeChat(registers = true, throws = true)
        // When sendReq throws, wxpay still answers "failed", while wx_lite reports a launch error.
        assertEquals("ok:failed", call("wxpay", order()).toString())
        assertEquals("error:WECHAT_LAUNCH_FAILED", call("wx_lite", lite).toString())
        main.api = { throw IllegalStateException() }
        // A factory that throws is a launch error for wxpay.
        assertEquals("error:WECHAT_LAUNCH_FAILED", call("wxpay", order()).toString())
        assertEquals(null, MainHandler.pending)
    }

    @Test
    fun miniProgramLaunchAndReturn() {
        // A mini program call needs both userName and path.
        assertEquals("error:INVALID_MINI_PROGRAM_INFO", pay("wx_lite", mapOf("userName" to "gh_1")).toString())
        assertEquals("error:WECHAT_NOT_INSTALLED", pay("wx_lite", mapOf("userName" to "gh_1", "path" to "/p")).toString())
        WXApiImplV10.installed = true
        // userName is trimmed before it is sent, and the mini program type sent is 0.
        assertEquals("ok:launched", pay("wx_lite", mapOf("userName" to " gh_1 ", "path" to "/p")).toString())
        val req = WXApiImplV10.sent.single() as WXLaunchMiniProgram.Req
        assertEquals(listOf("gh_1", "/p", 0), listOf(req.userName, req.path, req.miniprogramType))

        // Clears earlier started activities so the next check sees only the one started when
        // WeChat returns.
        shadowOf(app).clearNextStartedActivities()
        val back = Robolectric.buildActivity(WXEntryActivity::class.java, weChatResult(WXEntryActivity::class.java, 19, 0, null)).setup().get()
        assertTrue(back.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
