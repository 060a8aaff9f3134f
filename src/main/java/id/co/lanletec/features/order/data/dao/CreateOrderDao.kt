/*
 * Keeps an in-progress order in Room across courier, catalog, address and pick-up time tables,
 * plus a log of route entries. Most combined operations start from the newest log row with a
 * non-empty prevRoute, found by getOrder, and use its draftKey to pick the matching addresses. The
 * transactional default methods delete one table's rows together with that latest log row, while
 * deleteHistory empties every table and resets autoincrement counters.
 */
package id.co.lanletec.features.order.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.order.AddressOrderModel
import app.order.CatalogOrderModel
import app.order.CourierOrderModel
import app.order.CreateOrderLogModel
import app.order.DetailOrderModel
import app.order.PickUpTimeOrderModel
import app.order.SummaryOrderModel
import kotlinx.coroutines.flow.Flow

@Dao
interface CreateOrderDao {
    /**
     * With REPLACE, a row that clashes on a unique key is removed before the insert, and the
     * returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourier(courierOrder: CourierOrderModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCatalog(catalog: CatalogOrderModel): Long

    @Delete
    suspend fun deleteAddress(address: AddressOrderModel)

    @Query("DELETE FROM catalog_order")
    suspend fun deleteCatalogs()

    @Query("DELETE FROM address_order")
    suspend fun deleteSenderAddresses()

    @Query("DELETE FROM pick_up_time_order")
    suspend fun deletePickUps()

    @Query("DELETE FROM create_order_log")
    suspend fun deleteLogs()

    /**
     * This sets seq to 0 for every table listed in SQLITE_SEQUENCE, so autoincrement ids start
     * again at 1.
     */
    @Query("UPDATE SQLITE_SEQUENCE SET seq = 0")
    suspend fun resetSequence()

    @Query("DELETE FROM pick_up_time_order WHERE addressId = :id")
    suspend fun deleteItem(id: Int)

    @Query("DELETE FROM courier_order")
    suspend fun deleteCouriers()

    @Query("SELECT * FROM create_order_log WHERE prevRoute != '' ORDER BY createdAt ASC")
    fun getOrders(): Flow<List<CreateOrderLogModel>>

    @Delete
    suspend fun deleteOrder(order: CreateOrderLogModel)

    /**
     * All six calls share one transaction, and the counter reset runs only after the tables are
     * already empty.
     */
    @Transaction
    suspend fun deleteHistory() {
        deleteLogs()
        deleteCouriers()
        deleteCatalogs()
        deleteSenderAddresses()
        deletePickUps()
        resetSequence()
    }

    @Transaction
    suspend fun deleteCatalogAndLong() {
        deleteCatalogs()
        // If no log row has a non-empty prevRoute, only the catalogs are cleared.
        getOrder()?.let { log ->
            deleteOrder(log)
        }
    }

    @Transaction
    suspend fun deleteCourierAndLong() {
        deleteCouriers()
        getOrder()?.let { log ->
            deleteOrder(log)
        }
    }

    @Transaction
    suspend fun deletePickUpAndLog() {
        deletePickUps()
        getOrder()?.let { log ->
            deleteOrder(log)
        }
    }

    @Transaction
    suspend fun deleteReceiverAddressAndLong() {
        // The address is looked up by the log's draftKey before the log row is deleted, and only
        // the highest-id receiver row for that draft is removed.
        getOrder()?.let { log ->
            getReceiverAddress(log.draftKey)?.let { address ->
                deleteAddress(address)
            }
            deleteOrder(log)
        }
    }

    @Transaction
    suspend fun deleteSenderAddressAndLong() {
        getOrder()?.let { log ->
            getSenderAddress(log.draftKey)?.let { address ->
                deleteAddress(address)
            }
            deleteOrder(log)
        }
    }

    /**
     * This uses the same filter as getOrders but in descending order, so it returns the newest
     * qualifying log or null.
     */
    @Query("SELECT * FROM create_order_log WHERE prevRoute != '' ORDER BY createdAt DESC LIMIT 1")
    suspend fun getOrder(): CreateOrderLogModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrder(order: CreateOrderLogModel): Long

    /**
     * Rows with typeId 1 are read here as the sender and rows with typeId 2 as the receiver.
     */
    @Query("SELECT * FROM address_order WHERE typeId = 1 AND draftKey = :id ORDER BY id DESC LIMIT 1")
    suspend fun getSenderAddress(id: Int): AddressOrderModel?

    @Query("SELECT * FROM address_order WHERE typeId = 2 AND draftKey = :id ORDER BY id DESC LIMIT 1")
    suspend fun getReceiverAddress(id: Int): AddressOrderModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddress(address: AddressOrderModel): Long

    @Transaction
    suspend fun getSummaryOrder(): SummaryOrderModel {
        // cod is true only for an exact, case-sensitive "COD". The details come from every
        // receiver row of the draft.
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

    /**
     * This returns all typeId 2 rows for the draft, unlike getReceiverAddress, which returns only
     * the newest one.
     */
    @Transaction
    @Query("SELECT * FROM address_order WHERE typeId = 2 AND draftKey = :id")
    suspend fun getItems(id: Int): List<DetailOrderModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrderRequest(date: PickUpTimeOrderModel): Long
}
