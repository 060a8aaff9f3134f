/*
 * Builds the shared in-app metadata from an HTML campaign payload. The campaign id, orientations,
 * type, template, name and context are copied straight from the payload, no primary container is
 * passed, and the payload itself stays reachable next to the inherited fields.
 */
package inapp.config

import com.moengage.inapp.internal.e
import payload.HtmlCampaignPayload

internal class HtmlInAppConfigMeta(
    instanceId: String,
    val campaignPayload: HtmlCampaignPayload
) : InAppConfigMeta(
    instanceId = instanceId,
    campaignId = campaignPayload.campaignId,
    // container id is resolved from the payload by the SDK's utility
    containerId = e(campaignPayload),
    supportedOrientations = campaignPayload.supportedOrientations,
    inAppType = campaignPayload.inAppType,
    templateType = campaignPayload.templateType,
    campaignName = campaignPayload.campaignName,
    campaignContext = campaignPayload.campaignContext,
    primaryContainer = null
) {

    /**
     * Puts the payload first, then the parent's field list, so one log line shows the HTML payload
     * and every base field.
     */
    override fun toString(): String {
        return "HtmlInAppConfigMeta(campaignPayload=$campaignPayload, ${super.toString()})"
    }

}
