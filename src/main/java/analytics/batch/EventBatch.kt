/*
 * Pairs a batch's events with its metadata and SDK identifiers.
 */
package analytics.batch

import oe.Event

class EventBatch(
        val dataPoints: List<Event>,
        val batchMeta: BatchMeta,
        val sdkIdentifiers: SdkIdentifiers
)
