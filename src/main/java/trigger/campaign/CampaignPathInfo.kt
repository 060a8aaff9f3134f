/*
 * Tracks one trigger campaign's evaluation state: its event path plus mutable expiry,
 * primary-event time, job id and last primary event, which default to -1 or null until assigned.
 */
package trigger.campaign

import com.moengage.trigger.evaluator.internal.models.CampaignModule
import event.LastPerformedPrimaryEvent

internal data class CampaignPathInfo(
    val campaignModule: CampaignModule,
    val campaignId: String,
    var campaignExpiryTime: Long,
    val campaignPath: Set<EventNode>,
    var primaryEventTime: Long = -1L,
    val allowedDurationForSecondaryCondition: Long = -1L,
    var jobId: Int = -1,
    var lastPerformedPrimaryEvent: LastPerformedPrimaryEvent? = null
)
