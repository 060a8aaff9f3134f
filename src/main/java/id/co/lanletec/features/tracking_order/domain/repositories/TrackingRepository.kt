package id.co.lanletec.features.tracking_order.domain.repositories

import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.flow.Flow
import zj.TrackingData

/**
 * Tracks one waybill. The result view model calls it track, with onEmpty for the moment the
 * request starts (its state then shows loading until a result or an error arrives).
 */
interface TrackingRepository {

    fun trackAwb(
        awb: String,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null,
    ): Flow<TrackingData>

    fun track(awb: String, onEmpty: () -> Unit, onError: (Failure) -> Unit) = trackAwb(awb, onEmpty, onError)
}
