/*
 * Checks that the push SDK and crash reporting stay off until the user accepts on the
 * "mwf/privacy" channel. Both rely on static fakes (GtcProvider.starts, CrashReport fields,
 * CrashReporterState, PrivacyGtcProvider.instance) that outlive a test instance, so reset zeroes
 * them before each test.
 */
package com.cyteza.mowo

import com.getui.gtc.base.GtcProvider
import com.tencent.bugly.crashreport.CrashReport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.CrashReporterState

@RunWith(RobolectricTestRunner::class)
class PrivacyCrashTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Before
    fun reset() {
        GtcProvider.starts = 0
        PrivacyGtcProvider.instance = null
        CrashReporterState.initialized = false
        CrashReport.exceptions.clear()
        CrashReport.userData.clear()
    }

    /**
     * Returns only the decoded answer value, without its kind.
     */
    private fun crash(method: String, args: Map<String, Any?> = emptyMap()) = activity.bus.call("mwf/crash_report", method, args).value

    @Test
    fun consentStartsThePushSdkOnce() {
        Robolectric.buildContentProvider(PrivacyGtcProvider::class.java).create()
        // Creating the provider before consent must not start the SDK.
        assertEquals(0, GtcProvider.starts)
        assertEquals("ok:false", activity.bus.call("mwf/privacy", "hasAccepted").toString())
        assertEquals("ok:true", activity.bus.call("mwf/privacy", "accept").await().toString())
        assertEquals(1, GtcProvider.starts)
        assertEquals("ok:true", activity.bus.call("mwf/privacy", "hasAccepted").toString())
        // A second accept leaves the count at 1.
        activity.bus.call("mwf/privacy", "accept").await()
        assertEquals(1, GtcProvider.starts)
        PrivacyGtcProvider.instance = null
        // With consent already given, a fresh provider starts the SDK as soon as it is created.
        Robolectric.buildContentProvider(PrivacyGtcProvider::class.java).create()
        assertEquals(2, GtcProvider.starts)
    }

    @Test
    fun crashReportingWaitsForConsentAndInitialize() {
        assertEquals(false, crash("reportError", mapOf("name" to "E")))
        assertEquals(false, crash("initialize"))
        // A route set before initialize is dropped, which is why the report posted below still
        // carries route "/".
        crash("setRoute", mapOf("route" to "/early"))
        assertEquals(null, CrashReport.userData["route"])
        activity.bus.call("mwf/privacy", "accept").await()
        // Initialize succeeds only after consent; development true turns on debug, while
        // privacy-info collection and id fetching stay off.
        assertEquals(true, crash("initialize", mapOf("channel" to "beta", "development" to true)))
        assertEquals(listOf("beta", "1.3.2"), listOf(CrashReport.strategy.appChannel, CrashReport.strategy.appVersion))
        assertEquals(listOf(true, false, false), listOf(CrashReport.debug, CrashReport.collectPrivacyInfo, CrashReport.obtainId))
        assertEquals("flutter", CrashReport.userData["framework"])
        assertEquals(true, crash("reportError", mapOf("reason" to "boom", "stack" to "at x")))
        val posted = CrashReport.exceptions.single()
        // The exception carries the reason and stack sent from Dart, tagged with source "dart" and
        // the current route.
        assertEquals(listOf(8, "DartError", "boom", "at x", mapOf("source" to "dart", "route" to "/")), posted.toList())
        assertEquals(null, crash("setRoute", mapOf("route" to "/shop")))
        assertEquals("/shop", CrashReport.userData["route"])
    }
}
