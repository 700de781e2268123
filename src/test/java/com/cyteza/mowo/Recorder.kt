package com.cyteza.mowo

import unnamed.MethodResult
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Records the one answer a channel call gets: "ok" with a value, "error" with a code, or "none". */
class Recorder : MethodResult {
    private val done = CountDownLatch(1)
    var kind: String? = null
    var value: Any? = null

    override fun success(result: Any?) = set("ok", result)
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = set("error", errorCode)
    override fun notImplemented() = set("none", null)

    private fun set(k: String, v: Any?) {
        check(kind == null) { "answered twice" }
        kind = k; value = v; done.countDown()
    }

    fun await(): Recorder = apply { done.await(5, TimeUnit.SECONDS) }

    override fun toString() = "$kind:$value"
}
