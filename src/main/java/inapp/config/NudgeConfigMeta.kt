/*
 * Extends the shared in-app metadata with the screen position a nudge is shown at. Every other
 * constructor argument is forwarded unchanged, in the same order, to the base class.
 */
package inapp.config

import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.internal.model.enums.ScreenOrientation
import com.moengage.inapp.model.enums.InAppPosition
import payload.PrimaryContainer
import campaign.CampaignContext

internal class NudgeConfigMeta(
    instanceId: String,
    campaignId: String,
    containerId: Int,
    supportedOrientations: Set<ScreenOrientation>,
    val position: InAppPosition,
    inAppType: InAppType,
    templateType: String,
    campaignName: String,
    campaignContext: CampaignContext,
    primaryContainer: PrimaryContainer?,
) : InAppConfigMeta(
    instanceId,
    campaignId,
    containerId,
    supportedOrientations,
    inAppType,
    templateType,
    campaignName,
    campaignContext,
    primaryContainer
) {

    /**
     * Reports only position itself and delegates the rest to the base toString, so fields added to
     * the base class show up here without edits.
     */
    override fun toString(): String {
        return "NudgeConfigMeta(position=$position, ${super.toString()})"
    }

}
