// Stand-in for the uni-app UTS runtime's io.dcloud.uts.Map: the JS Map, a mutable insertion-ordered map.
package io.dcloud.uts

open class Map<K, V> : LinkedHashMap<K, V>()
