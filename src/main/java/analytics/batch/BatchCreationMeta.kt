/*
 * Holds one batch's JSON payload alongside the events dropped from and included in it.
 */
package analytics.batch

import oe.Event
import org.json.JSONObject

data class BatchCreationMeta(
        val batch: JSONObject?,
        val droppedEvents: List<Event>,
        val batchedEvents: List<Event>
)
