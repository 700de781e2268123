// Stand-in for the uni-app UTS runtime's top-level helpers: object literals (_uO), Map literals
// (utsMapOf), JS String.split and Number minus, and globalError (last parse error per thread).
package io.dcloud.uts

import java.util.Collections
import java.util.regex.Pattern

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject = UTSJSONObject(mapOf(*pairs))

fun <K, V> utsMapOf(vararg pairs: Pair<K, V>): Map<K, V> = Map<K, V>().also { it.putAll(pairs) }

/** JS split: empty pieces are kept. */
fun String.split(separator: String): UTSArray<String> =
    UTSArray<String>().also { it.addAll(Pattern.compile(Pattern.quote(separator)).split(this, -1)) }

operator fun Number.minus(other: Number): Number =
    if (this is Int && other is Int) this - other else toDouble() - other.toDouble()

val globalError: MutableMap<String, Throwable?> = Collections.synchronizedMap(HashMap())
