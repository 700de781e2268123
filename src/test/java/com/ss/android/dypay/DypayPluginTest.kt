/*
 * Drives the pay plug-in's JS-facing functions under Robolectric the way the uni-app host calls
 * them, and checks what reaches the JS callback. A pay goes through openDypayByJs, which makes the
 * host page start DyPayEntranceActivity. pay() builds that entrance page from the captured intent,
 * and the test then hands it activity results as the pay app or the H5 cashier would return them.
 * Every result lands in the shared results list through jsCallback. setUp resets static state the
 * SDK keeps between orders and tearDown drops the config URL, so tests don't leak into each other;
 * two tests serve config and log uploads from a local HttpServer.
 */
package com.ss.android.dypay

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.ResultReceiver
import com.ss.android.dypay.activity.DyPayEntranceActivity
import com.ss.android.dypay.activity.DyPayH5Activity
import com.ss.android.dypay.base.ActivityStacks
import com.ss.android.dypay.miniapplog.DeepLinkStore
import com.ss.android.dypay.utils.OrderThrottle
import com.sun.net.httpserver.HttpServer
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import java.io.ByteArrayInputStream
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import java.util.Stack
import java.util.zip.GZIPInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppLogConfig
import unnamed.ConfigRepository
import unnamed.LoginOptResolver
import unnamed.LoginOption
import uts.sdk.modules.hlDouyinPayUts.DypayPayInfo
import uts.sdk.modules.hlDouyinPayUts.DypayPayRequestJSONObject
import uts.sdk.modules.hlDouyinPayUts.DypayRegisterOptionsJSONObject
import uts.sdk.modules.hlDouyinPayUts.DypayResult
import uts.sdk.modules.hlDouyinPayUts.canOpenDypayByJs
import uts.sdk.modules.hlDouyinPayUts.initDypayByJs
import uts.sdk.modules.hlDouyinPayUts.onLogCallbackByJs
import uts.sdk.modules.hlDouyinPayUts.openDypayByJs

/** The uni-app plug-in's jobs, played as the JS host calls them, down to the Douyin pay SDK. */
@RunWith(RobolectricTestRunner::class)
class DypayPluginTest {
    /**
     * The current uni-app page; every start of the entrance page in these tests is read back from
     * this activity's shadow.
     */
    private lateinit var host: Activity
    /**
     * Collects, in order, each DypayResult handed back to JS; tests check its size to prove a
     * result arrives exactly once.
     */
    private val results = mutableListOf<DypayResult>()
    /**
     * Plays the JS callback function: the first argument is cast to DypayResult, so any other
     * first argument fails the test with a cast error.
     */
    private val jsCallback = object : UTSCallback() {
        override fun invoke(vararg args: Any?) {
            results.add(args[0] as DypayResult)
        }
    }

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so it is a live, resumed
        // page.
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UTSAndroid.uniActivity = host
        // The guard counts from boot: a fresh Robolectric clock is still inside its window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Clears pass times kept by the throttle so one test's orders cannot block the next
        // test's.
        OrderThrottle.lastPassTime.clear()
        (ActivityStacks.ACTIVITY_STACK_HOLDER.value as Stack<*>).clear()
        // The login option and the pending result callback are static; one test sets the option
        // and a pay sets the callback, so both start each test as null.
        LoginOptResolver.loginOpt = null
        DeepLinkStore.resultCallback = null
    }

    @After
    fun tearDown() {
        // Tests that point configUrl at a local server would otherwise leave later tests fetching
        // config from a stopped port.
        ConfigRepository.configUrl = null
    }

    /**
     * Every field but the prepay id and sign is fixed; app1 and mch1 are the keys tests later pass
     * to ConfigRepository.cachedConfig. The default sign "s1" is two characters, which is why the
     * log summary ends with signLength=2.
     */
    private fun order(id: String, sign: String = "s1") = DypayPayRequestJSONObject().apply {
        payInfo = DypayPayInfo("app1", "mch1", id, "Sign=DYPay", "n1", "1700000000", sign)
    }

    /**
     * Builds the result intent the pay app or H5 cashier returns, with resultCode as a string, an
     * empty errorMsg and "{}" as extraParams. "0" gives code 0 and the success message, "1" gives
     * code 1 and the cancel message, "201" makes the entrance page relaunch through the lite
     * package; a null code gives a null intent.
     */
    private fun douyinResult(code: String?) = code?.let { Intent().putExtra("resultCode", it).putExtra("errorMsg", "").putExtra("extraParams", "{}") }

    /**
     * Registers a package whose single activity answers ACTION_VIEW on the given scheme, so
     * intents on that scheme resolve to it; canOpenDypayByJs and the entrance page's choice
     * between pay app and H5 cashier both go by this.
     */
    private fun installApp(pkg: String, scheme: String) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
        val activity = ComponentName(pkg, "$pkg.PayActivity")
        pm.addActivityIfNotPresent(activity)
        // CATEGORY_DEFAULT is needed because implicit intents only resolve to activities whose
        // filters carry it.
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
    }

    /** Pays through openDypayByJs and returns the entrance page the SDK started. */
    private fun pay(id: String, beforeEntrance: () -> Unit = {}): DyPayEntranceActivity {
        openDypayByJs(order(id), jsCallback)
        // Runs after the pay call but before the entrance page is built, so a test can wait here
        // for a background config fetch to finish.
        beforeEntrance()
        // nextStartedActivity removes the intent it returns, so the entrance page's own starts are
        // read from its shadow, not this one.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(DyPayEntranceActivity::class.java.name, started.component!!.className)
        // Building from the captured intent gives the entrance page the order extras the SDK put
        // in it.
        return Robolectric.buildActivity(DyPayEntranceActivity::class.java, started).setup().get()
    }

    /** A 127.0.0.1 server answering reply(path, body) to every request. */
    private fun server(reply: (String, ByteArray) -> String) = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Port 0 lets the system pick a free port, which tests read back from server.address.port.
        // Every path goes to the one context at /, and reply gets the request path and the raw
        // body bytes.
        createContext("/") { ex ->
            val bytes = reply(ex.requestURI.path, ex.requestBody.readBytes()).toByteArray()
            // The length sent is the byte count, not the string length, so replies with non-ASCII
            // text are sent whole.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        // start() serves on the server's own threads, so the SDK's background requests are
        // answered while the test thread idles the main looper.
        start()
    }

    /**
     * Polls at most 100 times with 30 ms sleeps, about 3 seconds in all, running the main looper
     * before each check so callbacks posted by background work get delivered. It returns quietly
     * when check never passes, leaving the caller's asserts to fail.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(30)
        }
    }

    @Test
    fun initKeepsAppIdAndRejectsBlankOne() {
        // Kept even when no page is current.
        UTSAndroid.uniActivity = null
        // Registering works with no current page, and the appId later shows up in the payInfo JSON
        // the entrance page passes to the H5 cashier.
        val ok = initDypayByJs(DypayRegisterOptionsJSONObject().apply { appId = "sdkApp" })
        // code is a floating-point value here, so it is compared with 0.0; other tests compare
        // code.toInt().
        assertEquals(0.0, ok.code)
        UTSAndroid.uniActivity = host
        // No pay app is installed, so the entrance page starts the H5 cashier for result.
        val h5 = shadowOf(pay("p0")).nextStartedActivityForResult.intent
        assertTrue(h5.getStringExtra("payInfo")!!.contains("\"appId\":\"sdkApp\""))
        // A whitespace-only appId counts as blank and is answered with -1.
        val blank = initDypayByJs(DypayRegisterOptionsJSONObject().apply { appId = "  " })
        assertEquals(-1, blank.code.toInt())
        assertEquals("appId 不能为空", blank.message)
    }

    @Test
    fun canOpenOnlyWithDouyinInstalled() {
        // With nothing installed no activity answers the dypay scheme, so the check is false until
        // the main package is installed with that scheme.
        assertFalse(canOpenDypayByJs())
        installApp("com.ss.android.ugc.aweme", "dypay")
        assertTrue(canOpenDypayByJs())
    }

    @Test
    fun blankFieldIsReportedBeforeTheSdk() {
        // A sign of one space fails the blank check inside openDypayByJs: the callback gets -1
        // once and the host starts no page.
        openDypayByJs(order("p1", sign = " "), jsCallback)
        assertEquals(-1, results.single().code.toInt())
        assertEquals("payInfo.sign 不能为空", results.single().message)
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }

    @Test
    fun withoutDouyinTheH5CashierPaysOnceAndClearsThePendingPay() {
        val entrance = pay("p2")
        val h5 = shadowOf(entrance).nextStartedActivityForResult
        // Without the pay app the entrance page goes to the H5 cashier with request code 3000, and
        // its payInfo carries the prepay id.
        assertEquals(3000, h5.requestCode)
        assertTrue(h5.intent.getStringExtra("payInfo")!!.contains("\"prepayid\":\"p2\""))
        // The same success result arrives twice; only one reaches JS, the entrance page finishes,
        // and the pending result callback is cleared.
        shadowOf(entrance).receiveResult(h5.intent, Activity.RESULT_OK, douyinResult("0"))
        shadowOf(entrance).receiveResult(h5.intent, Activity.RESULT_OK, douyinResult("0"))
        assertEquals(1, results.size)
        assertEquals(0, results[0].code.toInt())
        assertEquals("支付成功", results[0].message)
        assertTrue(entrance.isFinishing)
        assertEquals(null, DeepLinkStore.resultCallback)
    }

    @Test
    fun withoutDouyinAConfigWithH5ModeOtherThan1AnswersNotInstalled() {
        // The served config sets h5_fallback mode 2, so with no pay app the entrance page answers
        // code 2 instead of opening the H5 cashier.
        val server = server { _, _ -> """{"data":{"h5_fallback":{"mode":2}}}""" }
        try {
            ConfigRepository.configUrl = "http://127.0.0.1:${server.address.port}/merchant_config"
            // The config is fetched in the background; waiting until it is cached before building
            // the entrance page lets the page see mode 2.
            val entrance = pay("p10") { idleUntil { ConfigRepository.cachedConfig("app1", "mch1") != null } }
            assertEquals(2, results.single().code.toInt())
            assertEquals("未安装抖音", results.single().message)
            assertEquals(null, shadowOf(entrance).nextStartedActivity)
            assertTrue(entrance.isFinishing)
        } finally {
            // stop(0) closes the server without a grace period; being in finally, it also runs
            // when an assert fails.
            server.stop(0)
        }
    }

    @Test
    fun duplicateOrderIsBlockedWithToastAnd103() {
        // The first pay of p3 passes the throttle; a second order with the same prepay id right
        // after is answered with 103, and its toast only shows once the main looper runs.
        pay("p3")
        openDypayByJs(order("p3"), jsCallback)
        assertEquals(103, results.single().code.toInt())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请勿重复下单", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun douyinGetsThePayIntentAndItsResultReachesTheCallback() {
        installApp("com.ss.android.ugc.aweme", "dypay")
        val entrance = pay("p4")
        val launch = shadowOf(entrance).nextStartedActivityForResult
        assertEquals(2000, launch.requestCode)
        assertTrue(launch.intent.dataString!!.startsWith("dypay://aweme?payInfo="))
        assertEquals("com.ss.android.ugc.aweme", launch.intent.`package`)
        assertNotNull(launch.intent.getParcelableExtra<ResultReceiver>("hide_loading_callback"))
        // The pay app's side is played by sending 1000 on the open_dy_callback receiver before its
        // result comes back.
        launch.intent.getParcelableExtra<ResultReceiver>("open_dy_callback")!!.send(1000, null)
        shadowOf(entrance).receiveResult(launch.intent, Activity.RESULT_OK, douyinResult("1"))
        assertEquals(1, results.single().code.toInt())
        assertEquals("用户取消支付", results.single().message)
    }

    @Test
    fun code201RelaunchesThroughDouyinLite() {
        installApp("com.ss.android.ugc.aweme", "dypay")
        installApp("com.ss.android.ugc.aweme.lite", "ttcjpay")
        val entrance = pay("p5")
        val first = shadowOf(entrance).nextStartedActivityForResult
        // Code 201 from the main app gives JS nothing yet; the entrance page starts the lite
        // package through its ttcjpay link, and that launch's result, 0, is what JS gets.
        shadowOf(entrance).receiveResult(first.intent, Activity.RESULT_OK, douyinResult("201"))
        assertTrue(results.isEmpty())
        val lite = shadowOf(entrance).nextStartedActivityForResult
        assertTrue(lite.intent.dataString!!.startsWith("ttcjpay://dypay/awemelite?payInfo="))
        shadowOf(entrance).receiveResult(lite.intent, Activity.RESULT_OK, douyinResult("0"))
        assertEquals(0, results.single().code.toInt())
    }

    @Test
    fun liteLoginOptionOpensDouyinLiteFirst() {
        installApp("com.ss.android.ugc.aweme", "dypay")
        installApp("com.ss.android.ugc.aweme.lite", "ttcjpay")
        // With the lite login option set, the first launch goes to the lite package even though
        // the main one is installed.
        LoginOptResolver.loginOpt = LoginOption.AWEME_LITE_LOGIN_OPT
        val launch = shadowOf(pay("p11")).nextStartedActivityForResult.intent
        assertEquals("com.ss.android.ugc.aweme.lite", launch.`package`)
        assertTrue(launch.dataString!!.startsWith("ttcjpay://dypay/awemelite?payInfo="))
    }

    @Test
    fun noResultFromDouyinContinuesInTheH5Cashier() {
        installApp("com.ss.android.ugc.aweme", "dypay")
        val entrance = pay("p6")
        val launch = shadowOf(entrance).nextStartedActivityForResult
        // A canceled result with no intent makes the entrance page go on in the H5 cashier. That
        // start comes after background work, so the test polls until a started intent carries a
        // url extra, and JS has had no result by then.
        shadowOf(entrance).receiveResult(launch.intent, Activity.RESULT_CANCELED, null)
        var next: Intent? = null
        idleUntil { next = shadowOf(entrance).nextStartedActivityForResult?.intent; next?.hasExtra("url") == true }
        assertEquals("try_continue_pay", next!!.getStringExtra("scene"))
        assertTrue(results.isEmpty())
    }

    @Test
    fun leavingTheH5CashierAsksFirstThenReportsCancel() {
        val entrance = pay("p9")
        val h5Start = shadowOf(entrance).nextStartedActivityForResult
        val h5 = Robolectric.buildActivity(DyPayH5Activity::class.java, h5Start.intent).setup().get()
        // Back on the H5 page opens a dialog: confirm keeps the page open, while pressing back
        // again and choosing cancel finishes it.
        h5.findViewById<android.view.View>(R.id.dy_pay_back_view)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertFalse(h5.isFinishing)
        dialog.findViewById<android.view.View>(R.id.dy_pay_op_confirm)!!.performClick()
        assertFalse(h5.isFinishing)
        h5.findViewById<android.view.View>(R.id.dy_pay_back_view)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dy_pay_op_cancel)!!.performClick()
        assertTrue(h5.isFinishing)
        val back = shadowOf(h5)
        // The H5 page's result code and intent are passed to the entrance page as the system would
        // on return, and JS then gets code 1.
        shadowOf(entrance).receiveResult(h5Start.intent, back.resultCode, back.resultIntent)
        assertEquals(1, results.single().code.toInt())
    }

    @Test
    fun logFeedGetsThePayInfoSummary() {
        val lines = mutableListOf<List<Any?>>()
        // Each log line arrives as level, tag and message; the payInfo summary comes at info level
        // with the tag HlDouyinPay.
        onLogCallbackByJs(object : UTSCallback() {
            override fun invoke(vararg args: Any?) {
                lines.add(args.toList())
            }
        })
        pay("p7")
        assertTrue(lines.any { it[0] == "info" && it[1] == "HlDouyinPay" && (it[2] as String).startsWith("appid=app1, partnerid=mch1, prepayid=p7") && (it[2] as String).endsWith("signLength=2") })
    }

    @Test
    fun payEventsAreUploadedToTheAppLogServer() {
        val uploads = Collections.synchronizedList(mutableListOf<String>())
        // One server plays three endpoints: merchant config turns on flush_app_log, paths ending
        // /app_log/ take gzipped event batches that are unzipped and kept, and any other path
        // answers as the log settings service with an event block list.
        val server = server { path, raw ->
            when {
                path == "/merchant_config" -> """{"data":{"flush_app_log":true}}"""
                path.endsWith("/app_log/") -> {
                    uploads.add(GZIPInputStream(ByteArrayInputStream(raw)).readBytes().decodeToString()); """{"message":"success"}"""
                }
                else -> """{"magic_tag":"ss_app_log","message":"success","config":{"event_list":{"is_block":1,"events":["out_wallet_cashier_uninstalled"]}}}"""
            }
        }
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            // The log base URL and the config URL both point at the local server, so config
            // fetches and uploads go there.
            AppLogConfig.defaultBaseUrl = base
            ConfigRepository.configUrl = "$base/merchant_config"
            DeepLinkStore.appLogImpl = null
            val entrance = pay("p8")
            // Waits until the config is cached and the log engine has its event filter, so the pay
            // result event is sent under the served settings.
            idleUntil { ConfigRepository.cachedConfig("app1", "mch1") != null && DeepLinkStore.engine?.eventFilter != null }
            val h5 = shadowOf(entrance).nextStartedActivityForResult
            shadowOf(entrance).receiveResult(h5.intent, Activity.RESULT_OK, douyinResult("0"))
            // Uploads happen in the background; the test polls until a batch holds the result
            // event, then checks the joined batches for the entrance event, the aid and login_opt.
            idleUntil { uploads.any { it.contains("out_wallet_rd_dy_pay_result_callback") } }
            val body = uploads.joinToString()
            assertTrue(body.contains("out_wallet_cashier_client_entrance_in"))
            assertTrue(body.contains("out_wallet_rd_dy_pay_result_callback"))
            assertTrue(body.contains("\"aid\":101000690"))
            assertTrue(body.contains("\"login_opt\""))
        } finally {
            server.stop(0)
        }
    }
}
