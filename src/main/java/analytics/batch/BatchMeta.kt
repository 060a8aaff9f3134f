/*
 * Carries the metadata for one event batch: device preferences, batch id, endpoint, client info,
 * encryption flag, integrations and a timestamp. The batch id and endpoint are mutable, so they
 * can be assigned after construction.
 */
package analytics.batch

import ke.DevicePreferences
import ke.Integration
import le.ClientInfo

class BatchMeta(
        val devicePreferences: DevicePreferences?,
        var batchId: String?,
        var endpoint: String?,
        val clientInfo: ClientInfo?,
        val isEncrypted: Boolean,
        val integrations: List<Integration>,
        val timestamp: Long
) {
    /**
     * Builds an unencrypted batch with no client info by passing null and false to the primary
     * constructor.
     */
    constructor(devicePreferences: DevicePreferences?,
                batchId: String?,
                endpoint: String?,
                integrations: List<Integration>,
                timestamp: Long) : this(devicePreferences, batchId, endpoint, null, false, integrations, timestamp)
}
