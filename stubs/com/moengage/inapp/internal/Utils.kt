// Stand-in for the MoEngage in-app SDK's container-id utility (not served).
package com.moengage.inapp.internal

import payload.HtmlCampaignPayload

// One id per campaign: the same payload campaign always resolves to the same container.
fun e(payload: HtmlCampaignPayload): Int = payload.campaignId.hashCode()
