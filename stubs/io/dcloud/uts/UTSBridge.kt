// Stand-in for the uni-app UTS runtime's io.dcloud.uts.UTSBridge: registers native instances that
// JS holds by an integer handle.
package io.dcloud.uts

object UTSBridge {
    private val instances = HashMap<Int, Any>()

    @Synchronized
    fun registerJavaScriptClassInstance(instance: Any): Int {
        val id = instances.size + 1
        instances[id] = instance
        return id
    }

    @Synchronized
    fun getJavaScriptClassInstance(id: Int): Any? = instances[id]
}
