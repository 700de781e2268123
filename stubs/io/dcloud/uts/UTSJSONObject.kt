// Stand-in for the uni-app UTS runtime's io.dcloud.uts.UTSJSONObject: a JS object literal, held
// as an ordered map of its keys.
package io.dcloud.uts

open class UTSJSONObject() {
    val utsMap = LinkedHashMap<String, Any?>()

    constructor(map: kotlin.collections.Map<*, *>) : this() {
        for ((key, value) in map) utsMap[key.toString()] = value
    }

    operator fun set(key: String, value: Any?) {
        utsMap[key] = value
    }

    operator fun get(key: String): Any? = utsMap[key]

    fun getString(key: String): String? = utsMap[key] as? String

    fun getNumber(key: String): Number? = utsMap[key] as? Number

    /** Each element is converted to T (JS objects through JSON.cacheParseGson). */
    inline fun <reified T> getArray(key: String): UTSArray<T>? {
        val list = utsMap[key] as? List<*> ?: return null
        val array = UTSArray<T>()
        for (item in list) {
            array.add(if (item is T) item else JSON.cacheParseGson.run { fromJson(toJson(item), T::class.java) })
        }
        return array
    }

    fun toMap(): Map<String, Any?> = Map<String, Any?>().also { it.putAll(utsMap) }

    override fun toString(): String = JSON.cacheParseGson.toJson(utsMap)
}
