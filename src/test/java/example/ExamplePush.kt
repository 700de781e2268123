/*
 * Runs MainActivity and the push intent service together under Robolectric, playing both the push
 * SDK and the Dart side. Dart listens on the push event channel and sends ready, then the service
 * receives a client id and a message whose payload asks for a forced notification. After the main
 * looper drains, it prints the client id the bus reports, each event sent to Dart, and the title
 * and big text of every posted notification.
 */
package example

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.cyteza.mowo.MainActivity
import com.cyteza.mowo.MwfPushIntentService
import com.cyteza.mowo.call
import com.cyteza.mowo.listen
import com.igexin.sdk.message.GTTransmitMessage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Plays the push SDK and the Dart side: a client id and a message that asks for a notification. */
@RunWith(RobolectricTestRunner::class)
class ExamplePush {
    @Test
    fun pushReachesDart() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Listening before the service receives anything means events it sends are caught.
        val events = app.bus.listen("mwf/push/events")
        println("Dart  ready        -> " + app.bus.call("mwf/push", "ready"))
        val push = Robolectric.buildService(MwfPushIntentService::class.java).create().get()
        push.onReceiveClientId(push, "cid-42")
        push.onReceiveMessageData(push, GTTransmitMessage().apply {
            payload = """{"force_notification":true,"title":"Mowo","content":"New stickers are in"}""".toByteArray()
        })
        // Runs anything posted to the main looper before the client id, events and notifications
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        println("Dart  getClientId  -> " + app.bus.call("mwf/push", "getClientId"))
        events.forEach { println("Dart  event        <- $it") }
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).allNotifications.forEach {
            println("Shown notification -> " + it.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + it.extras.getCharSequence(Notification.EXTRA_BIG_TEXT))
        }
    }
}
