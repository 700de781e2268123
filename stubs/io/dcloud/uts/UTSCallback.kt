// Stand-in for the uni-app UTS runtime's io.dcloud.uts.UTSCallback: a JS function handed to
// native code; the host implements invoke, fnJS caches the Kotlin wrapper.
package io.dcloud.uts

abstract class UTSCallback {
    var fnJS: Any? = null

    abstract operator fun invoke(vararg args: Any?)
}
