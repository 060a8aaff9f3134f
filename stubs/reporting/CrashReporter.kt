// Stand-in for the Facebook SDK's exception reporter (an SDK not in this build): writes the throwable to the log.
package reporting

import android.util.Log

object CrashReporter {
    @JvmStatic
    fun report(e: Throwable?) {
        Log.e("CrashReporter", "reported", e)
    }
}
