package id.co.lanletec.features.order.data.dao

import app.order.AddressOrderModel
import app.order.CatalogOrderModel
import app.order.CourierOrderModel
import app.order.CreateOrderLogModel
import app.order.DetailOrderModel
import app.order.PickUpTimeOrderModel
import app.order.SummaryOrderModel
import kotlinx.coroutines.flow.Flow

interface CreateOrderDao {
    suspend fun insertCourier(courierOrder: CourierOrderModel): Long

    suspend fun insertCatalog(catalog: CatalogOrderModel): Long

    suspend fun deleteAddress(address: AddressOrderModel)

    suspend fun deleteCatalogs()

    suspend fun deleteSenderAddresses()

    suspend fun deletePickUps()

    suspend fun deleteLogs()

    suspend fun deleteOrderLogs()

    suspend fun deleteItem(id: Int)

    suspend fun deleteCouriers()

    fun getOrders(): Flow<List<CreateOrderLogModel>>

    suspend fun deleteOrder(order: CreateOrderLogModel)

    suspend fun deleteAll() {
        deleteLogs()
        deleteCouriers()
        deleteCatalogs()
        deleteSenderAddresses()
        deletePickUps()
        deleteOrderLogs()
    }

    /**
     * Catalogs are cleared even when no order log exists. Only the log returned by getOrder is
     * removed.
     */
    suspend fun deleteCatalogAndLong() {
        deleteCatalogs()
        getOrder()?.let { log ->
            deleteOrder(log)
        }
    }

    suspend fun deleteCourierAndLong() {
        deleteCouriers()
        getOrder()?.let { log ->
            deleteOrder(log)
        }
    }

    suspend fun deletePickUpAndLog() {
        deleteLogs()
        getOrder()?.let { log ->
            deleteOrder(log)
        }
    }

    /**
     * The address is looked up by the log's draftKey, so it must be deleted before the log.
     * Without a log, nothing is deleted.
     */
    suspend fun deleteReceiverAddressAndLong() {
        getOrder()?.let { log ->
            getReceiverAddress(log.draftKey)?.let { address ->
                deleteAddress(address)
            }
            deleteOrder(log)
        }
    }

    /**
     * The log must outlive the sender address lookup, which needs its draftKey. Without a log,
     * nothing is deleted.
     */
    suspend fun deleteSenderAddressAndLong() {
        getOrder()?.let { log ->
            getSenderAddress(log.draftKey)?.let { address ->
                deleteAddress(address)
            }
            deleteOrder(log)
        }
    }

    suspend fun getOrder(): CreateOrderLogModel?

    suspend fun insertOrder(order: CreateOrderLogModel): Long

    suspend fun getSenderAddress(id: Int): AddressOrderModel?

    suspend fun getReceiverAddress(id: Int): AddressOrderModel?

    suspend fun insertAddress(address: AddressOrderModel): Long

    /**
     * Shipper and items are keyed by the same draftKey as the log. The cod flag is true only when
     * shipmentType is exactly "COD".
     */
    suspend fun getSummaryOrder(): SummaryOrderModel {
        getOrder()?.let { log ->
            return SummaryOrderModel(
                cod = (log.shipmentType == "COD"),
                shipmentType = log.shipmentServiceType,
                codType = log.codType,
                shipper = getSenderAddress(log.draftKey),
                details = getItems(log.draftKey)
            )
        }

        // No order log yet: an empty summary with default values
        return SummaryOrderModel()
    }

    suspend fun getItems(id: Int): List<DetailOrderModel>?

    suspend fun insertOrderRequest(request: PickUpTimeOrderModel): Long
}
