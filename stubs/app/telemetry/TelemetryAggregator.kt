// Stand-in for the telemetry library's aggregator (not in this build): the members TelemetryEvent records through.
package app.telemetry

interface TelemetryAggregator {
    fun record(event: TelemetryEvent, value: Long)

    fun recordWithAttributes(event: TelemetryEvent, value: Long, attributes: Map<String, String>)
}
