package tracking

/**
 * Stands in for the analytics service that receives the app's event batches (the real one is a
 * remote service this build cannot reach). It keeps each batch it is sent, in order.
 */
object AnalyticsService {

    private val batches = mutableListOf<AnalyticsTracker.Batch>()

    val received: List<AnalyticsTracker.Batch> get() = synchronized(batches) { batches.toList() }

    fun send(batch: AnalyticsTracker.Batch) {
        synchronized(batches) { batches.add(batch) }
    }
}
