// Stand-in for the uni-app UTS runtime's io.dcloud.uts.UTSArray: the JS Array, a list with
// length and Number indexes.
package io.dcloud.uts

open class UTSArray<E> : ArrayList<E>() {
    val length: Number
        get() = size

    operator fun get(index: Number): E = get(index.toInt())
}
