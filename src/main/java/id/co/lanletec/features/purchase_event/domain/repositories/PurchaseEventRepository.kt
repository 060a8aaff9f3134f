package id.co.lanletec.features.purchase_event.domain.repositories

import app.pixel.PixelEvent
import kotlinx.coroutines.flow.Flow
import zi.SubmitEventTrackerParams

/**
 * The pixel events a tracker can send (from the page builder) and the submit of one event to the
 * user's tracker. The view model calls them getPixelEvents and submitEventTracker.
 */
interface PurchaseEventRepository {

    fun getEventList(): Flow<Result<List<PixelEvent>>>

    fun submitEvent(params: SubmitEventTrackerParams): Flow<Result<Boolean>>

    fun getPixelEvents() = getEventList()

    fun submitEventTracker(params: SubmitEventTrackerParams) = submitEvent(params)
}
