// Stand-in for the uni-app UTS runtime's io.dcloud.uts.component.UTSComponent: a native view
// component. createView runs $init, NVLoad and NVLoaded as the engine does; setProperty calls the
// @WXComponentProp setter; $watch / $componentWatchDispatch call watchers with (new, old), where
// old = new on the first value; $emit fires the event on the page instance.
package io.dcloud.uts.component

import android.content.Context
import android.view.View
import com.taobao.weex.ui.component.WXComponentProp
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.ui.action.AbsComponentData
import io.dcloud.feature.uniapp.ui.component.AbsVContainer

abstract class UTSComponent<T : View>(
    val instance: UniSDKInstance,
    parent: AbsVContainer<*>,
    componentData: AbsComponentData<*>
) {
    val `$androidContext`: Context? = instance.context
    var `$el`: T? = null
    private val watchers = HashMap<String, MutableList<(Any?, Any?) -> Unit>>()
    private val values = HashMap<String, Any?>()

    abstract fun NVLoad(): T
    open fun NVLoaded() {}
    open fun NVBeforeUnload() {}
    open fun `$init`() {}

    fun createView(): T {
        `$init`()
        `$el` = NVLoad()
        NVLoaded()
        return `$el`!!
    }

    fun setProperty(key: String, value: Any?) {
        javaClass.methods.first { it.getAnnotation(WXComponentProp::class.java)?.name == key }.invoke(this, value)
    }

    @Suppress("UNCHECKED_CAST")
    fun <V> `$watch`(name: String, callback: (V, V) -> Unit) {
        watchers.getOrPut(name) { ArrayList() }.add(callback as (Any?, Any?) -> Unit)
    }

    fun `$componentWatchDispatch`(name: String, value: Any?) {
        val old = values.put(name, value) ?: value
        watchers[name]?.forEach { it(value, old) }
    }

    fun `$emit`(event: String, data: Any?) {
        instance.fireEvent(event, data)
    }
}
