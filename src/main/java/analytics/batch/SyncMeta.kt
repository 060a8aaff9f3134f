/*
 * Describes a scheduled sync by id, interval and type, with an optional PersistableBundle of
 * extras.
 */
package analytics.batch

import android.os.PersistableBundle

class SyncMeta(
        val id: Int,
        val syncInterval: Long,
        val syncType: String,
        val extras: PersistableBundle?
) {
    /**
     * Leaves extras null for syncs that need no bundle.
     */
    constructor(id: Int,
                syncInterval: Long,
                syncType: String
    ) : this(id, syncInterval, syncType, null)

    override fun toString(): String {
        return "SyncMeta(id=$id, syncInterval=$syncInterval, syncType='$syncType', extras=$extras)"
    }
}
