// Stand-in for the uni-app UTS runtime's io.dcloud.uts.JsonNotNull: marks a field that JSON
// parsing (JSON.cacheParseGson) must find present and non-null.
package io.dcloud.uts

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNotNull
