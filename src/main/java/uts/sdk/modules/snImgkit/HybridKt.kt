@file:JvmName("HybridKt")

package uts.sdk.modules.snImgkit

import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject

/**
 * Both overloads wrap the map in a UTSJSONObject, so UTS maps and Kotlin maps convert the same
 * way.
 */
fun <K, V> Map<K, V>.toJSON(): UTSJSONObject {
	return UTSJSONObject(this)
}

fun <K, V> kotlin.collections.Map<K, V>.toJSON(): UTSJSONObject {
	return UTSJSONObject(this)
}
