/*
 * Holds read-only metadata for one in-app campaign instance, where primaryContainer may be null
 * (the HTML subclass always passes null). The class is open, so subclasses add their own fields
 * and fold this toString into theirs.
 */
package inapp.config

import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.internal.model.enums.ScreenOrientation
import payload.PrimaryContainer
import campaign.CampaignContext

internal open class InAppConfigMeta(
    val instanceId: String,
    val campaignId: String,
    val containerId: Int,
    val supportedOrientations: Set<ScreenOrientation>,
    val inAppType: InAppType,
    val templateType: String,
    val campaignName: String,
    val campaignContext: CampaignContext,
    val primaryContainer: PrimaryContainer?,
) {

    /**
     * This is not a data class, so this hand-written string is what logs show, and the subclasses
     * embed it in their own output.
     */
    override fun toString(): String {
        return "InAppConfigMeta(instanceId=$instanceId, campaignId=$campaignId, containerId=$containerId, " +
            "supportedOrientations=$supportedOrientations, inAppType=$inAppType, templateType=$templateType, " +
            "campaignName=$campaignName, campaignContext=$campaignContext, primaryContainer=$primaryContainer)"
    }
}
