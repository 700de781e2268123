/*
 * Covers how push SDK callbacks on MwfPushIntentService reach the UI through PushEventBridge and
 * the "mwf/push/events" channel. Events are held until the current page calls "ready" on
 * "mwf/push". Bridge state is static, so reset clears it, calls flushPending and idles the looper
 * before this test's listener is attached. Forced messages also post a notification, and its tap
 * intent reopens MainActivity and comes back as a click event. Delivery is posted to the main
 * looper, so each test idles before reading events.
 */
package com.cyteza.mowo

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PushEventBridge

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * The controller is kept to deliver new intents and to drive the page through pause, stop and
     * destroy.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val service = Robolectric.buildService(MwfPushIntentService::class.java).create().get()
    private val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private lateinit var events: MutableList<Any?>

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun reset() {
        PushEventBridge.ready = false
        PushEventBridge.clientId = null
        PushEventBridge.flushPending()
        idle()
        events = activity.bus.listen("mwf/push/events")
    }

    /**
     * A null payload becomes a message with no bytes, which later reaches Dart as an empty string.
     */
    private fun message(payload: String?) = GTTransmitMessage().apply { setPayload(payload?.toByteArray()) }

    @Test
    fun clientIdEventWaitsForReady() {
        service.onReceiveClientId(service, "cid-1")
        idle()
        // The client id event is held because no page has called ready yet.
        assertEquals(emptyList<Any?>(), events)
        // The id itself can be read at once, before ready.
        assertEquals("ok:cid-1", activity.bus.call("mwf/push", "getClientId").toString())
        assertEquals("ok:null", activity.bus.call("mwf/push", "ready").toString())
        idle()
        assertEquals(listOf(mapOf("type" to "clientId", "payload" to "cid-1")), events)
    }

    @Test
    fun forcedMessageShowsNotificationThatOpensTheApp() {
        activity.bus.call("mwf/push", "ready")
        val payload = """{"force_notification":true,"content":"Sale today"}"""
        service.onReceiveMessageData(service, message(payload))
        idle()
        val posted = shadowOf(manager).allNotifications.single()
        // Only payloads with force_notification true post a notification, on the "mwf_push"
        // channel.
        assertEquals("mwf_push", posted.channelId)
        assertEquals(R.drawable.ic_stat_mwf_push, posted.smallIcon.resId)
        assertEquals("\u840c\u7269\u756a", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Sale today", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals(listOf(mapOf("type" to "receive", "payload" to payload)), events)

        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // Delivering the tap intent to the running page yields a click event with empty title and
        // content and the original payload.
        controller.newIntent(tap)
        idle()
        assertEquals(mapOf("type" to "click", "title" to "", "content" to "", "payload" to payload), events.last())
    }

    @Test
    fun plainMalformedOrEmptyMessagesOnlyGoToDart() {
        activity.bus.call("mwf/push", "ready")
        service.onReceiveMessageData(service, message("""{"force_notification":false}"""))
        service.onReceiveMessageData(service, message("{not json"))
        // There are three cases: force off, text that is not JSON, and no payload. None of them
        // posts a notification, and each still goes to Dart.
        service.onReceiveMessageData(service, message(null))
        idle()
        assertEquals(0, shadowOf(manager).size())
        assertEquals(listOf("""{"force_notification":false}""", "{not json", ""), events.map { (it as Map<*, *>)["payload"] })
    }

    @Test
    fun sdkNotificationTapAndLaunchWithPayload() {
        // This click arrives before any page listens; it waits in the bridge and is sent first
        // when the launched page calls ready.
        service.onNotificationMessageClicked(service, GTNotificationMessage().apply { title = "T"; payload = "p1" })
        val launch = Robolectric.buildActivity(MainActivity::class.java,
            android.content.Intent(activity, MainActivity::class.java).putExtra("mwf_push_payload", "p2")).setup()
        val launched = launch.get()
        events = launched.bus.listen("mwf/push/events")
        launched.bus.call("mwf/push", "ready")
        idle()
        assertEquals(listOf(mapOf("type" to "click", "title" to "T", "content" to "", "payload" to "p1"),
            mapOf("type" to "click", "title" to "", "content" to "", "payload" to "p2")), events)
        // A recreated page (rotation) does not send the tap again.
        val recreated = launch.recreate().get()
        val again = recreated.bus.listen("mwf/push/events")
        recreated.bus.call("mwf/push", "ready")
        idle()
        assertEquals(emptyList<Any?>(), again)
    }

    @Test
    fun eventsAfterThePageClosedWaitForTheNextPagesReady() {
        activity.bus.call("mwf/push", "ready")
        // Once the page is destroyed, its listener gets nothing, and the message waits for the
        // next page.
        controller.pause().stop().destroy()
        service.onReceiveMessageData(service, message("late"))
        idle()
        assertEquals(emptyList<Any?>(), events)
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nextEvents = next.bus.listen("mwf/push/events")
        next.bus.call("mwf/push", "ready")
        idle()
        assertEquals(listOf("late"), nextEvents.map { (it as Map<*, *>)["payload"] })
    }

    @Test
    fun pushChannel() {
        assertEquals("ok:false", activity.bus.call("mwf/push", "requestNotificationPermission").toString())
        // The first request answers false because the permission is not yet granted, and it asks
        // with request code 40465.
        assertEquals(40465, shadowOf(activity).lastRequestedPermission.requestCode)
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        assertEquals("ok:true", activity.bus.call("mwf/push", "requestNotificationPermission").toString())
        manager.notify(7, Notification())
        // resetBadge clears the app's notifications, including one posted directly through the
        // manager.
        assertEquals("ok:null", activity.bus.call("mwf/push", "resetBadge").toString())
        assertEquals(0, shadowOf(manager).size())
        // subscribe has no handler on this channel.
        assertEquals("none:null", activity.bus.call("mwf/push", "subscribe").toString())
    }
}
