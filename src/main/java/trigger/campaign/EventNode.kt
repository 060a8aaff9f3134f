/*
 * One node in a campaign's event graph. hasNodeMatched and nextNodes are mutable, so match state
 * and links can change after construction.
 */
package trigger.campaign

import com.moengage.trigger.evaluator.internal.models.EventType
import com.moengage.trigger.evaluator.internal.models.NodeType
import org.json.JSONObject

data class EventNode(
    val eventName: String,
    val eventAttribute: JSONObject?,
    val eventType: EventType,
    val nodeType: NodeType,
    var hasNodeMatched: Boolean,
    var nextNodes: Set<EventNode>
)
