package com.cyteza.mowo

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import unnamed.ChannelError
import unnamed.MessageBus
import unnamed.MethodCallRequest
import unnamed.MethodResult
import unnamed.SharedCodecs

/** Records the one answer a channel call gets: "ok" with a value, "error" with a code, or "none". */
class Recorder : MethodResult {
    @Volatile var kind: String? = null
    @Volatile var value: Any? = null

    override fun success(result: Any?) = set("ok", result)
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = set("error", errorCode)
    override fun notImplemented() = set("none", null)

    private fun set(k: String, v: Any?) {
        check(kind == null) { "answered twice" }
        value = v; kind = k
    }

    /** Runs the main looper until an answer came from another thread. */
    fun await(): Recorder = apply {
        repeat(200) { if (kind == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
    }

    override fun toString() = "$kind:$value"
}

/** Calls a method on a channel of the bus as the UI side does, and decodes the answer. */
fun MessageBus.call(channel: String, method: String, args: Any? = null): Recorder {
    val r = Recorder()
    send(channel, SharedCodecs.DEFAULT.encodeMethodCall(MethodCallRequest(method, args))) { reply ->
        if (reply == null) r.notImplemented()
        else try { r.success(SharedCodecs.DEFAULT.decodeEnvelope(reply)) } catch (e: ChannelError) { r.error(e.code, e.message, e.details) }
    }
    return r
}

/** Collects the events the app sends on a bus channel. */
fun MessageBus.listen(channel: String): MutableList<Any?> {
    val events = mutableListOf<Any?>()
    setMessageHandler(channel) { message, reply -> events.add(SharedCodecs.DEFAULT.decodeEnvelope(message)); reply.reply(null) }
    return events
}
