package tracking

import android.app.Application
import android.content.Context
import java.util.UUID

/**
 * Records the app's analytics events (a name and flat parameters, from any thread) and sends the
 * recorded events as one batch to the analytics service on sync.
 */
class AnalyticsTracker private constructor() {

    data class Event(val name: String, val params: Map<String, Any?>, val time: Long)

    class Batch(val batchId: String, val timestamp: Long, val events: List<Event>)

    private val pending = mutableListOf<Event>()

    @Volatile
    private var service: AnalyticsService? = null

    fun init(application: Application) {
        service = AnalyticsService
    }

    fun track(event: String, params: Map<String, Any?>) {
        synchronized(pending) { pending.add(Event(event, params, System.currentTimeMillis())) }
    }

    fun trackEvent(eventName: String, params: Map<String, Any?>) = track(eventName, params)

    fun logEvent(name: String, params: Map<String, Any?>) = track(name, params)

    /**
     * Sends what was recorded so far as one batch. Before init the events stay for a later sync.
     */
    fun sync(context: Context) {
        val target = service ?: return
        val events = synchronized(pending) { pending.toList().also { pending.clear() } }
        if (events.isEmpty()) return
        target.send(Batch(UUID.randomUUID().toString(), System.currentTimeMillis(), events))
    }

    companion object {
        val tracker = AnalyticsTracker()

        fun getInstance() = tracker

        fun instance() = tracker
    }
}
