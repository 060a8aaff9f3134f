/*
 * Holds a process-wide switch and a weak set of objects passed to report. Once enable has run,
 * each report records the object and, when FeatureToggles allows, passes the throwable to
 * CrashReporter and InstrumentData; it then hands the throwable to crashOnMainThread.
 */
package app.fensatix

import android.os.Handler
import android.os.Looper
import com.facebook.internal.instrument.InstrumentData
import reporting.CrashReporter
import sdk.FeatureToggles
import java.util.Collections
import java.util.WeakHashMap

/*
 Tracks objects whose code threw while the shield is enabled and reports the failure.
 */
object FensaTix {

    private var enabled = false

    /**
     * Backed by WeakHashMap keys, so recording an object does not keep it alive, and its entry
     * drops out after garbage collection; isTracked matches by equals.
     */
    private val trackedObjects: MutableSet<Any?> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())


    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun report(e: Throwable?, o: Any) {
        // Until enable is called, report does nothing at all, not even tracking the object.
        if (!enabled) return
        trackedObjects.add(o)
        if (FeatureToggles.isEnabled()) {
            CrashReporter.report(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.FensaTix).g()
        }
        crashOnMainThread(e)
    }

    @JvmStatic
    fun isReportingEnabled(): Boolean {
        return false
    }

    @JvmStatic
    fun isTracked(o: Any): Boolean {
        return trackedObjects.contains(o)
    }

    @JvmStatic
    fun crashOnMainThread(c: Throwable?) {
        if (isReportingEnabled()) {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                throw RuntimeException(c)
            }
        }
    }
}
