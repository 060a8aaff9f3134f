/*
 * Holds one trigger campaign's id, module, JSON path, timing values and job id, along with the
 * last primary event seen.
 */
package campaign

import com.moengage.trigger.evaluator.internal.models.CampaignModule
import event.TriggerEvent
import org.json.JSONObject

/**
 * lastPerformedPrimaryEvent is the only var. Because it is a data class, reassigning it also
 * changes equals and hashCode.
 */
data class TriggerCampaignEntity(
    val campaignId: String,
    val campaignModule: CampaignModule,
    val campaignPath: JSONObject,
    val primaryEventTime: Long,
    val campaignExpiryTime: Long,
    val allowedDurationForSecondaryCondition: Long,
    val jobId: Int,
    var lastPerformedPrimaryEvent: TriggerEvent?
)
