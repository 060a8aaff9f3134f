/*
 * Splits into suspend calls on the Room draft (reads, inserts that give a Long, and deletes) and
 * remote calls that return flows and report through onStart and onError callbacks. The defaults at
 * the end forward under other names, and some reorder their arguments. A draft key and an address
 * id can therefore sit in different positions in a wrapper and in the call it reaches.
 */
package id.co.lanletec.features.order.domain.repositories

import app.address.AlriVioData
import app.courier.BuyerScoreData
import app.courier.CreateOrderLog
import app.courier.CreateShipmentData
import app.courier.OrderLimitData
import app.courier.PhoneValidate
import app.courier.SummaryOrder
import catalog.CatalogProductItem
import delivery.Courier
import delivery.PickupTime
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.flow.Flow
import shipping.BuyerScoreParams
import shipping.CreateShipmentCodRequestParams
import shipping.CreateShipmentRequestParams
import shipping.PhoneValidateReqParams

/**
 * The create-order draft (Room, keyed by draft key) and the order endpoints. The view models call
 * some members by other names (the defaults at the end).
 */
interface OrderRepository {
    suspend fun getLatestLog(): CreateOrderLog
    suspend fun deleteCatalog()
    suspend fun deleteCourierData()
    /**
     * Nullable, so callers must handle a draft that has no address row for this id.
     */
    suspend fun getSenderAddress(id: Int): AlriVioData?
    suspend fun deletePickUp()
    suspend fun deleteReceiver()
    suspend fun getReceiverAddress(id: Int): AlriVioData?
    suspend fun deleteHistory()
    /**
     * The one draft read that is not suspend: it gives a Flow to collect rather than a single
     * value.
     */
    fun getAllLogs(): Flow<List<CreateOrderLog>>
    suspend fun deleteAllOrders()
    suspend fun deleteItem(packageId: Int)
    suspend fun deleteOrder(item: CreateOrderLog)
    /**
     * saveCourier passes the draft key as request and the address id as userId.
     */
    suspend fun insertCourier(request: Int, userId: Int, data: Courier): Long
    /**
     * saveSelectedCatalog passes the draft key as id and the address id as userId.
     */
    suspend fun insertCatalog(id: Int, userId: Int, courier: CatalogProductItem): Long
    /**
     * savePickUpTime(5, 9, t) calls this with userId 5, which is its address id, and addressId 9,
     * which is its draft key.
     */
    suspend fun insertPickUp(userId: Int, addressId: Int, pickUp: PickupTime): Long
    suspend fun insertAddress(id: Int, address: AlriVioData): Long
    suspend fun summary(): SummaryOrder
    suspend fun insertOrder(item: CreateOrderLog): Long

    /**
     * onComplete may be null, and the three-argument overloads below always pass null.
     */
    fun createShipment(
        params: CreateShipmentRequestParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null
    ): Flow<List<CreateShipmentData>>

    fun createShipmentCod(
        params: CreateShipmentCodRequestParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null
    ): Flow<List<CreateShipmentData>>

    fun getOrderLimit(
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null
    ): Flow<OrderLimitData>

    fun getBuyerScore(
        params: BuyerScoreParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null
    ): Flow<BuyerScoreData>

    fun phoneValidate(
        params: PhoneValidateReqParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null
    ): Flow<List<PhoneValidate>>

    suspend fun getSummary() = summary()
    suspend fun insertLog(item: CreateOrderLog) = insertOrder(item)
    fun getAllCreateOrderLogs() = getAllLogs()
    suspend fun deleteLog(item: CreateOrderLog) = deleteOrder(item)
    /**
     * deleteAllLogs goes to deleteHistory, while deleteSenderAddressAndLog goes to
     * deleteAllOrders.
     */
    suspend fun deleteAllLogs() = deleteHistory()
    suspend fun deleteCatalogAndLog() = deleteCatalog()
    suspend fun deletePickUpAndLog() = deletePickUp()
    suspend fun deleteCourierAndLog() = deleteCourierData()
    suspend fun deleteSenderAddressAndLog() = deleteAllOrders()
    suspend fun deleteReceiverAddressAndLog() = deleteReceiver()
    /**
     * The draft key goes in as the id of insertAddress.
     */
    suspend fun updateDraftAddress(draftKey: Int, address: AlriVioData) = insertAddress(draftKey, address)
    suspend fun saveSelectedCatalog(addressId: Int, draftKey: Int, catalog: CatalogProductItem) =
        insertCatalog(draftKey, addressId, catalog)
    suspend fun saveCourier(addressId: Int, draftKey: Int, nextCourier: Courier) =
        insertCourier(draftKey, addressId, nextCourier)
    /** A new courier for the receiver at [addressId] drops its pick-up time. */
    suspend fun refreshOrderState(addressId: Int) = deleteItem(addressId)
    suspend fun savePickUpTime(addressId: Int, draftKey: Int, pickUpTime: PickupTime) =
        insertPickUp(addressId, draftKey, pickUpTime)
    /**
     * A three-argument call picks this overload over the four-parameter one, because Kotlin
     * prefers the candidate that needs no default argument. onLoading becomes onStart.
     */
    fun createShipment(request: CreateShipmentRequestParams, onLoading: () -> Unit, onFailure: (Failure) -> Unit) =
        createShipment(request, onLoading, onFailure, null)
    fun createShipmentCod(request: CreateShipmentCodRequestParams, onLoading: () -> Unit, onFailure: (Failure) -> Unit) =
        createShipmentCod(request, onLoading, onFailure, null)
    /**
     * In the same way, a two-argument call lands here and forwards with onComplete set to null.
     */
    fun getOrderLimit(onStart: () -> Unit, onFailure: (Failure) -> Unit) = getOrderLimit(onStart, onFailure, null)
    fun getBuyerScore(params: BuyerScoreParams, onStart: () -> Unit, onFailure: (Failure) -> Unit) =
        getBuyerScore(params, onStart, onFailure, null)
    /**
     * execute forwards to phoneValidate with onComplete set to null.
     */
    fun execute(params: PhoneValidateReqParams, onLoading: () -> Unit, onError: (Failure) -> Unit) =
        phoneValidate(params, onLoading, onError, null)
}
