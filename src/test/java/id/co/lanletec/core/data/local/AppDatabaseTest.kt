/*
 * Writes a full order draft under draft key 7 through the order DAO, closes the database and opens
 * a new AppDatabase on the same application context to read the draft back. The reads through the
 * second instance pass only if the rows outlive close(). The test then calls deletePickUpAndLog
 * and checks that the pick-up time is gone while the catalog, the earlier log and its COD flag
 * remain.
 */
package id.co.lanletec.core.data.local

import app.order.AddressOrderModel
import app.order.CatalogOrderModel
import app.order.CourierOrderModel
import app.order.CreateOrderLogModel
import app.order.PickUpTimeOrderModel
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test
    fun draftIsReadBackAfterReopenAndDeletePickUpAndLogKeepsTheRest() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val first = AppDatabase.create(context)
        first.createOrderDao().run {
            insertAddress(AddressOrderModel(draftKey = 7, name = "Sender", typeId = 1))
            // The insert returns the new row id as a Long, and it becomes the addressId that ties
            // the catalog, courier and pick-up rows to this receiver.
            val receiver = insertAddress(AddressOrderModel(draftKey = 7, name = "Receiver", typeId = 2)).toInt()
            insertCatalog(CatalogOrderModel(draftKey = 7, addressId = receiver, packageDesc = "Shoes"))
            insertCourier(CourierOrderModel(draftKey = 7, addressId = receiver, rateDescription = "r1"))
            insertOrderRequest(PickUpTimeOrderModel(draftKey = 7, addressId = receiver, date = "2026-12-17"))
            insertOrder(CreateOrderLogModel(draftKey = 7, prevRoute = "home", shipmentType = "COD", createdAt = Date(1000)))
            insertOrder(CreateOrderLogModel(draftKey = 7, prevRoute = "pick-up", createdAt = Date(2000)))
        }
        first.close()

        val dao = AppDatabase.create(context).createOrderDao()
        // single() fails unless the summary holds exactly one detail, so the sender row (typeId 1)
        // must not be listed among the details; it is reached through getSenderAddress instead.
        val detail = dao.getSummaryOrder().details.single()
        assertEquals("Sender", dao.getSenderAddress(7)?.name)
        assertEquals("Receiver", detail.address?.name)
        assertEquals("Shoes", detail.catalog?.packageDesc)
        assertEquals("r1", detail.courier?.rateDescription)
        assertEquals("2026-12-17", detail.pickUpTime?.date)

        dao.deletePickUpAndLog()
        val left = dao.getItems(7).single()
        assertNull(left.pickUpTime)
        assertEquals("Shoes", left.catalog?.packageDesc)
        // Of the two logs, only the one with prevRoute home and the COD shipment type may remain,
        // and the cod flag is checked against it.
        assertEquals("home", dao.getOrder()?.prevRoute)
        assertTrue(dao.getSummaryOrder().cod)
    }
}
