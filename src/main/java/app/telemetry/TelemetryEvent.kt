/*
 * Holds a name and forwards each recording to the aggregator it was given, passing itself as the
 * event.
 */
package app.telemetry

@Suppress("unused")
class TelemetryEvent(val name: String, private val _aggregatorHandle: TelemetryAggregator) {

    fun record(to: Long) {
        _aggregatorHandle.record(this, to)
    }

    fun recordWithAttributes(to: Long, attributes: Map<String, String>) {
        _aggregatorHandle.recordWithAttributes(this, to, attributes)
    }
}
