/*
 * Carries a campaign id together with its raw trigger JSON and expiry time.
 */
package trigger.campaign

import org.json.JSONObject

internal data class TriggerCampaignData(
    val campaignId: String,
    val triggerJson: JSONObject,
    val expiryTime: Long
)
