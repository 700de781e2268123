// Stand-in for the uni-app UTS runtime's io.dcloud.uts.JSON: cacheParseGson is a Gson that writes
// UTSJSONObjects as their maps and refuses a missing or null @JsonNotNull field.
package io.dcloud.uts

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * This stub offers only cacheParseGson, while the UTS runtime's JSON also has parse and stringify,
 * which are not here.
 */
object JSON {
    val cacheParseGson: Gson = GsonBuilder().disableHtmlEscaping()
        .registerTypeHierarchyAdapter(UTSJSONObject::class.java,
            JsonSerializer<UTSJSONObject> { src, _, context -> context.serialize(src.utsMap) })
        .registerTypeAdapterFactory(object : TypeAdapterFactory {
            override fun <T> create(gson: Gson, type: com.google.gson.reflect.TypeToken<T>): TypeAdapter<T>? {
                val fields = generateSequence<Class<*>>(type.rawType) { it.superclass }
                    .flatMap { it.declaredFields.asSequence() }
                    .filter { it.isAnnotationPresent(JsonNotNull::class.java) }.toList()
                if (fields.isEmpty()) return null
                val delegate = gson.getDelegateAdapter(this, type)
                return object : TypeAdapter<T>() {
                    override fun write(out: JsonWriter, value: T) = delegate.write(out, value)
                    override fun read(reader: JsonReader): T {
                        val value = delegate.read(reader)
                        for (field in fields) {
                            field.isAccessible = true
                            if (value != null && field.get(value) == null) throw JsonParseException("${field.name} is null")
                        }
                        return value
                    }
                }
            }
        })
        .create()
}
