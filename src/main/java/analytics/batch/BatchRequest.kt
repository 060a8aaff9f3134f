/*
 * Bundles a batch id, request time, device preferences and integrations, all non-null.
 */
package analytics.batch

import ke.DevicePreferences
import ke.Integration

class BatchRequest(
        val batchId: String,
        val requestTime: String,
        val devicePreferences: DevicePreferences,
        val integrations: List<Integration>
)
