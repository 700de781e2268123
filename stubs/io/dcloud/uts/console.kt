// Stand-in for the uni-app UTS runtime's io.dcloud.uts.console: JS console.log, written to logcat.
package io.dcloud.uts

import android.util.Log

object console {
    fun log(vararg args: Any?) {
        Log.i("console", args.joinToString(" "))
    }
}
