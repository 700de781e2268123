// Stand-in for the uni-app UTS runtime's repackaged Gson TypeToken: a subclass captures its type
// argument, usable with com.google.gson.Gson.
package io.dcloud.uts.gson.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class TypeToken<T> protected constructor() {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
