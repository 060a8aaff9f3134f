// Stand-in for the MoEngage in-app SDK's campaign payload models (not served): the fields callers read.
package payload

import campaign.CampaignContext
import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.internal.model.enums.ScreenOrientation

class HtmlCampaignPayload(
    val campaignId: String,
    val campaignName: String,
    val templateType: String,
    val inAppType: InAppType,
    val supportedOrientations: Set<ScreenOrientation>,
    val campaignContext: CampaignContext,
)

class PrimaryContainer
