/*
 * Keeps the state of an order being built (addresses, courier, catalog item, pickup time, order
 * logs) in a local DAO, and sends shipment, order-limit, buyer-score and phone-validation requests
 * through orderService. Local operations are suspend functions that convert between domain types
 * and stored records and pass them to createOrderDao. Each remote operation returns a cold Flow:
 * nothing is sent until the flow is collected. Its params become a gson JSON body or a query map,
 * and the sandwich ApiResponse is matched so that success emits mapped data and failure goes to
 * onError. onStart and onComplete wrap each collection, and all of it runs on Dispatchers.IO.
 */
package id.co.lanletec.features.order.data.repositories

import app.address.AlriVioData
import inapp.mapper.entityToRecord
import inapp.mapper.recordToEntity
import catalog.CatalogProductItem
import app.mapper1.toEntity
import com.google.gson.Gson
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.map
import app.courier.BuyerScoreData
import app.courier.CreateOrderLog
import app.courier.CreateShipmentData
import app.courier.OrderLimitData
import app.courier.PhoneValidate
import app.courier.SummaryOrder
import delivery.Courier
import delivery.PickupTime
import app.mapper2.toDateModelOf
import app.mapper2.toItemModel as toEntityItem
import id.co.lanletec.core.data.mappers.ErrorMapper
import id.co.lanletec.core.domain.entities.Failure
import id.co.lanletec.features.order.data.dao.CreateOrderDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.RequestBody.Companion.toRequestBody
import app.order.CreateOrderLogModel
import app.mapper3.ValueMapper as BuyerScoreMapper
import app.mapper3.AddressMapper as CreateShipmentMapper
import app.mapper3.PackageMapper as OrderLimitMapper
import app.mapper3.StatusMapper as PhoneValidateMapper
import app.mapper3.toDataItem
import app.mapper3.DomainMapper.toItem
import app.mapper3.toItems
import app.mapper3.toOrderData
import id.co.lanletec.features.order.domain.repositories.OrderRepository
import order.OrderService
import shipping.BuyerScoreParams
import shipping.CreateShipmentCodRequestParams
import shipping.CreateShipmentRequestParams
import shipping.PhoneValidateReqParams

class OrderRepositoryImpl constructor(
    private val gson: Gson,
    private val orderService: OrderService,
    private val createOrderDao: CreateOrderDao,
) : OrderRepository {

    /**
     * When the DAO has no stored order, an empty CreateOrderLogModel is mapped instead, so callers
     * always get a CreateOrderLog and never null.
     */
    override suspend fun getLatestLog(): CreateOrderLog = toItem(
        createOrderDao.getOrder() ?: CreateOrderLogModel()
    )

    override suspend fun deleteCatalog() = createOrderDao.deleteCatalogAndLong()

    override suspend fun deleteCourierData() = createOrderDao.deleteCourierAndLong()

    override suspend fun getSenderAddress(id: Int): AlriVioData? = createOrderDao
        .getSenderAddress(id)?.recordToEntity()

    override suspend fun deletePickUp() = createOrderDao.deletePickUpAndLog()

    override suspend fun deleteReceiver() = createOrderDao.deleteReceiverAddressAndLong()

    override suspend fun getReceiverAddress(id: Int): AlriVioData? = createOrderDao
        .getReceiverAddress(id)?.recordToEntity()

    override suspend fun deleteHistory() = createOrderDao.deleteHistory()

    /**
     * The DAO flow is mapped rather than read once, so collectors get a freshly converted list
     * every time the stored orders emit.
     */
    override fun getAllLogs(): Flow<List<CreateOrderLog>> = createOrderDao
        .getOrders().map { it.toItems() }

    /**
     * This only delegates to the DAO's sender-address deletion and returns its result unchanged.
     */
    override suspend fun deleteAllOrders() = createOrderDao.deleteSenderAddressAndLong()

    override fun createShipment(
        params: CreateShipmentRequestParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<List<CreateShipmentData>> = flow {
        // toRequestBody is called with no media type, so the body carries the gson JSON text with
        // a null content type.
        val body = gson.toJson(params).toRequestBody()
        when (val response = orderService.createShipment(body)) {
            is ApiResponse.Success -> {
                val shipmentData = response.data.data
                // A success whose data is null emits nothing and does not call onError, so the
                // flow completes empty and only onComplete signals the end.
                shipmentData?.run {
                    val shipments = shipmentData.map {
                        CreateShipmentMapper.toAddress(it)
                    }
                    emit(shipments)
                }
            }

            is ApiResponse.Failure.Error -> {
                // An HTTP error response is turned into a status code and message by ErrorMapper
                // and reported through onError. The flow emits no value in this case.
                val mapper = ErrorMapper()
                val e = response.map(mapper)
                onError.invoke(Failure(e.statusCode, e.message))
            }

            is ApiResponse.Failure.Exception -> {
                // Transport or parsing exceptions carry no status code, and a null message is
                // reported as an empty string.
                onError.invoke(Failure( message = response.message.orEmpty()))
            }
        }
    }.onStart {
        // flowOn sits after onStart and onCompletion, so both callbacks run on the IO dispatcher
        // and not on the collector's thread.
        onStart.invoke()
    }.onCompletion {
        // onCompletion fires after a success, after either handled failure, and also when the flow
        // ends by a thrown exception or by cancellation.
        onComplete?.invoke()
    }.flowOn(Dispatchers.IO)

    override fun getOrderLimit(
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<OrderLimitData> = flow {

        when (val response = orderService.getOrderLimit()) {
            is ApiResponse.Success -> {
                // Missing data here throws a Throwable instead of calling onError, so the
                // exception reaches the collector. onComplete still runs.
                val packageData = response.data.data ?: throw Throwable()
                emit(OrderLimitMapper.toPackage(packageData))
            }

            is ApiResponse.Failure.Error -> {
                val mapper = ErrorMapper()
                val e = response.map(mapper)
                onError.invoke(Failure(e.statusCode, e.message))
            }

            is ApiResponse.Failure.Exception -> {
                onError.invoke(Failure( message = response.message.orEmpty()))
            }
        }
    }.onStart {
        onStart.invoke()
    }.onCompletion {
        onComplete?.invoke()
    }.flowOn(Dispatchers.IO)

    /**
     * The courier is converted with the request and userId values before insertion, and the DAO's
     * Long result is returned as is.
     */
    override suspend fun insertCourier(
        request: Int,
        userId:Int,
        data: Courier
    ): Long = createOrderDao.insertCourier(data.toEntityItem(request, userId))

    override suspend fun deleteItem(packageId: Int) = createOrderDao.deleteItem(packageId)

    /**
     * The domain log is converted back to its stored form, so the DAO can match the record it
     * deletes.
     */
    override suspend fun deleteOrder(item: CreateOrderLog) =
        createOrderDao.deleteOrder(item.toDataItem())

    override suspend fun insertPickUp(userId: Int, addressId: Int, pickUp: PickupTime): Long {
        // addressId and userId are attached to the pickup time during conversion, then stored
        // through the DAO's order-request insert.
        val item = pickUp.toDateModelOf(addressId, userId)
        return createOrderDao.insertOrderRequest(date = item)
    }

    /**
     * The request, branching and callbacks are the same as in createShipment. Only the params type
     * and the service endpoint differ.
     */
    override fun createShipmentCod(
        params: CreateShipmentCodRequestParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<List<CreateShipmentData>> = flow {
        val body = gson.toJson(params).toRequestBody()
        when (val response = orderService.createShipmentCod(body)) {
            is ApiResponse.Success -> {
                val shipmentData = response.data.data
                shipmentData?.run {
                    val shipments = shipmentData.map {
                        CreateShipmentMapper.toAddress(it)
                    }
                    emit(shipments)
                }
            }

            is ApiResponse.Failure.Error -> {
                val mapper = ErrorMapper()
                val e = response.map(mapper)
                onError.invoke(Failure(e.statusCode, e.message))
            }

            is ApiResponse.Failure.Exception -> {
                onError.invoke(Failure( message = response.message.orEmpty()))
            }
        }
    }.onStart {
        onStart.invoke()
    }.onCompletion {
        onComplete?.invoke()
    }.flowOn(Dispatchers.IO)

    override suspend fun insertCatalog(
        id: Int,
        userId: Int,
        courier: CatalogProductItem
    ): Long = createOrderDao.insertCatalog(courier.toEntity(id, userId))

    override fun getBuyerScore(
        params: BuyerScoreParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<BuyerScoreData> = flow {
        // Buyer-score params are sent as a query map, not a JSON body like the other requests.
        val queryMap = params.toMap()
        when (val response = orderService.getBuyerScore(queryMap)) {
            is ApiResponse.Success -> {
                // As in getOrderLimit, a success with null data throws to the collector and does
                // not reach onError.
                val scoreData = response.data.data ?: throw Throwable()
                emit(BuyerScoreMapper.map(scoreData))
            }

            is ApiResponse.Failure.Error -> {
                val mapper = ErrorMapper()
                val e = response.map(mapper)
                onError.invoke(Failure(e.statusCode, e.message))
            }

            is ApiResponse.Failure.Exception -> {
                onError.invoke(Failure( message = response.message.orEmpty()))
            }
        }
    }.onStart {
        onStart.invoke()
    }.onCompletion {
        onComplete?.invoke()
    }.flowOn(Dispatchers.IO)

    override fun phoneValidate(
        params: PhoneValidateReqParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<List<PhoneValidate>> = flow {
        val body = gson.toJson(params).toRequestBody()
        // requestTime is passed as its own argument, with null sent as an empty string, and it is
        // also part of the serialized body.
        when (val response = orderService.phoneValidate(params.requestTime.orEmpty(), body)) {
            is ApiResponse.Success -> {
                // Unlike the shipment calls, this data is mapped without a null check.
                val statusData = response.data.data
                val status = statusData.map {
                    PhoneValidateMapper.toStatus(it)
                }
                emit(status)
            }

            is ApiResponse.Failure.Error -> {
                val mapper = ErrorMapper()
                val e = response.map(mapper)
                onError.invoke(Failure(e.statusCode, e.message))
            }

            is ApiResponse.Failure.Exception -> {
                onError.invoke(Failure( message = response.message.orEmpty()))
            }
        }
    }.onStart {
        onStart.invoke()
    }.onCompletion {
        onComplete?.invoke()
    }.flowOn(Dispatchers.IO)

    override suspend fun insertAddress(id: Int, address: AlriVioData): Long {
        // The id is attached while converting the address to its stored record, and the DAO's
        // insert result is returned.
        val item = address.entityToRecord(id)
        val row = createOrderDao.insertAddress(item)
        return row
    }

    override suspend fun summary(): SummaryOrder {
        // The DAO summary is converted to the domain SummaryOrder, and no default is supplied
        // here.
        val data = createOrderDao.getSummaryOrder()
        val order = data.toOrderData()
        return order
    }

    override suspend fun insertOrder(item: CreateOrderLog): Long {
        // The same toDataItem conversion as deleteOrder is used, so a log inserted here and later
        // deleted map to the same record form.
        val data = item.toDataItem()
        val row = createOrderDao.insertOrder(data)
        return row
    }
}
