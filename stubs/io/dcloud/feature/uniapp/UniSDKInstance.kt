// Stand-in for the uni-app SDK's page instance (io.dcloud.feature.uniapp.UniSDKInstance): its
// Android context, and the events its components fire to the page, kept in order.
package io.dcloud.feature.uniapp

import android.content.Context

open class UniSDKInstance(val context: Context) {
    val firedEvents = ArrayList<Pair<String, Any?>>()

    open fun fireEvent(type: String, data: Any?) {
        firedEvents.add(type to data)
    }
}
