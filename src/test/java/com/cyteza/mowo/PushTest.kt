package com.cyteza.mowo

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityHolder
import unnamed.EventSink
import unnamed.MethodCallRequest
import unnamed.PushEventBridge
import unnamed.TaskHandler

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val channel = TaskHandler(24, ActivityHolder(activity))
    private val events = mutableListOf<Any?>()

    private fun call(method: String) = Recorder().also { channel.onMethodCall(MethodCallRequest(method, null), it) }

    @Before
    fun reset() {
        PushEventBridge.ready = false
        PushEventBridge.clientId = null
        PushEventBridge.events = object : EventSink {
            override fun success(event: Any?) { events.add(event) }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
            override fun endOfStream() {}
        }
    }

    @Test
    fun pushChannel() {
        PushEventBridge.clientId = "cid-1"
        PushEventBridge.notifyClicked("t", "c", "{}")
        assertEquals("ok:cid-1", call("getClientId").toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, events.size)
        assertEquals("ok:null", call("ready").toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(mapOf("type" to "click", "title" to "t", "content" to "c", "payload" to "{}")), events)

        assertEquals("ok:false", call("requestNotificationPermission").toString())
        assertEquals(40465, shadowOf(activity).lastRequestedPermission.requestCode)
        shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
        assertEquals("ok:true", call("requestNotificationPermission").toString())

        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(7, Notification())
        assertEquals("ok:null", call("resetBadge").toString())
        assertEquals(0, shadowOf(manager).size())
        assertEquals("none:null", call("subscribe").toString())
    }
}
