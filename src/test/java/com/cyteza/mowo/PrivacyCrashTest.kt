package com.cyteza.mowo

import com.getui.gtc.base.GtcProvider
import com.tencent.bugly.crashreport.CrashReport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CrashReporterState
import unnamed.MethodCallRequest
import unnamed.PluginMethodHandler

@RunWith(RobolectricTestRunner::class)
class PrivacyCrashTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        GtcProvider.starts = 0
        PrivacyGtcProvider.instance = null
        CrashReporterState.initialized = false
        CrashReport.exceptions.clear()
        CrashReport.userData.clear()
    }

    private fun crash(method: String, args: Map<String, Any?> = emptyMap()): Any? {
        val r = Recorder()
        PluginMethodHandler(MethodCallRequest(method, args), app, r, 0).invoke()
        return r.value
    }

    private fun accept() = app.getSharedPreferences("mwf_privacy", 0).edit().putBoolean("accepted_v1", true).commit()

    @Test
    fun pushSdkStartsOnlyAfterConsent() {
        val provider = Robolectric.buildContentProvider(PrivacyGtcProvider::class.java).create().get()
        assertEquals(0, GtcProvider.starts)
        accept()
        provider.ensureInitialized()
        provider.ensureInitialized()
        assertEquals(1, GtcProvider.starts)
        PrivacyGtcProvider.instance = null
        Robolectric.buildContentProvider(PrivacyGtcProvider::class.java).create()
        assertEquals(2, GtcProvider.starts)
    }

    @Test
    fun crashReportingWaitsForConsentAndInitialize() {
        assertEquals(false, crash("reportError", mapOf("name" to "E")))
        assertEquals(false, crash("initialize"))
        accept()
        assertEquals(true, crash("initialize", mapOf("channel" to "beta", "development" to true)))
        assertEquals("beta", CrashReport.strategy.appChannel)
        assertEquals(true, CrashReport.debug)
        assertEquals("flutter", CrashReport.userData["framework"])
        assertEquals(true, crash("reportError", mapOf("reason" to "boom", "stack" to "at x")))
        val posted = CrashReport.exceptions.single()
        assertEquals(listOf(8, "DartError", "boom", "at x", mapOf("source" to "dart", "route" to "/")), posted.toList())
        assertEquals(null, crash("setRoute", mapOf("route" to "/shop")))
        assertEquals("/shop", CrashReport.userData["route"])
    }
}
