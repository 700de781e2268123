package com.cyteza.mowo

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXApiImplV10
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.os.Looper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import unnamed.ImageTask
import java.time.Duration
import unnamed.MainHandler
import unnamed.MethodCallRequest
import unnamed.PayResultReporter
import unnamed.TaskHandler

@RunWith(RobolectricTestRunner::class)
class WeChatPayTest {
    private val main = MainHandler(RuntimeEnvironment.getApplication())
    private val handler = TaskHandler(0, main)

    private fun order(vararg change: Pair<String, Any?>) = mutableMapOf<String, Any?>(
        "appid" to BuildConfig.WX_APP_ID, "partnerid" to "p1", "prepayid" to "wx1", "package" to "Sign=WXPay",
        "noncestr" to "n", "timestamp" to "1700000000", "sign" to "s").apply { putAll(change) }

    private fun pay(provider: String, orderInfo: Map<String, Any?>) =
        Recorder().also { handler.onMethodCall(MethodCallRequest("pay", mapOf("provider" to provider, "orderInfo" to orderInfo)), it) }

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
        assertEquals(null, r.kind)
        val req = WXApiImplV10.sent.single() as PayReq
        assertEquals(listOf("wx1", "Sign=WXPay", "1700000000"), listOf(req.prepayId, req.packageValue, req.timeStamp))
        assertEquals("error:PAY_IN_PROGRESS", pay("wxpay", order()).toString())
        PayResultReporter.report("returned", "another transaction")
        assertEquals(null, r.kind)
        PayResultReporter.report("returned", req.transaction)
        assertEquals("ok:returned", r.toString())
        assertEquals(setOf(BuildConfig.WX_APP_ID), WXApiImplV10.appIds.toSet())
    }

    @Test
    fun wxpayTimesOutAfterTwoMinutes() {
        WXApiImplV10.installed = true
        val r = pay("wxpay", order())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119))
        assertEquals(null, r.kind)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("ok:timeout", r.toString())
        assertEquals(null, MainHandler.pending)
    }

    @Test
    fun wxpayChecksItsFieldsThenWeChat() {
        assertEquals("error:INVALID_PAY_INFO", pay("wxpay", order("sign" to " ")).toString())
        assertEquals("error:INVALID_APP_ID", pay("wxpay", order("appid" to "wx_other")).toString())
        assertEquals("error:INVALID_PAY_INFO", pay("wxpay", order("timestamp" to "0")).toString())
        assertEquals("error:WECHAT_NOT_INSTALLED", pay("wxpay", order()).toString())
        assertEquals("none:null", pay("alipay", order()).toString())
        assertEquals(null, MainHandler.pending)
    }

    private fun fakeWeChat(registers: Boolean, sends: Boolean) {
        main.api = ImageTask {
            object : IWXAPI {
                override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?) = false
                override fun isWXAppInstalled() = true
                override fun registerApp(appId: String?) = registers
                override fun sendReq(req: BaseReq?) = if (sends) throw IllegalStateException() else false
            }
        }
    }

    @Test
    fun weChatRefusingOrFailing() {
        fakeWeChat(registers = false, sends = false)
        assertEquals("error:WECHAT_REGISTER_FAILED", pay("wxpay", order()).toString())
        assertEquals("error:WECHAT_REGISTER_FAILED", pay("wx_lite", mapOf("userName" to "u", "path" to "/p")).toString())
        fakeWeChat(registers = true, sends = false)
        assertEquals("ok:failed", pay("wxpay", order()).toString())
        assertEquals("ok:failed", pay("wx_lite", mapOf("userName" to "u", "path" to "/p")).toString())
        fakeWeChat(registers = true, sends = true)
        assertEquals("ok:failed", pay("wxpay", order()).toString())
        assertEquals("error:WECHAT_LAUNCH_FAILED", pay("wx_lite", mapOf("userName" to "u", "path" to "/p")).toString())
        main.api = ImageTask { throw IllegalStateException() }
        assertEquals("error:WECHAT_LAUNCH_FAILED", pay("wxpay", order()).toString())
        assertEquals(null, MainHandler.pending)
    }

    @Test
    fun miniProgramLaunch() {
        assertEquals("error:INVALID_MINI_PROGRAM_INFO", pay("wx_lite", mapOf("userName" to "gh_1")).toString())
        assertEquals("error:WECHAT_NOT_INSTALLED", pay("wx_lite", mapOf("userName" to "gh_1", "path" to "/p")).toString())
        WXApiImplV10.installed = true
        assertEquals("ok:launched", pay("wx_lite", mapOf("userName" to " gh_1 ", "path" to "/p")).toString())
        val req = WXApiImplV10.sent.single() as WXLaunchMiniProgram.Req
        assertEquals(listOf("gh_1", "/p", 0), listOf(req.userName, req.path, req.miniprogramType))
    }
}
