/*
 * Immutable record of a campaign's timestamp, id, time-to-live and raw payload string, read only
 * through explicit getters because the fields are private.
 */
package app.richpush

class CampaignInfo(
    private val timestamp: Long,
    private val campaignId: String,
    private val ttlMillis: Long,
    private val payload: String
) {

    fun getCampaignId(): String {
        return campaignId
    }

    fun getTtlMillis(): Long {
        return ttlMillis
    }

    fun getTimestamp(): Long {
        return timestamp
    }

    fun getPayload(): String {
        return payload
    }
}
