/*
 * Drives one create-order draft through submission, then tracks the waybill it produced. submit
 * writes the draft into the order database, shows the summary screen in a NavHost and clicks a
 * labelled button. It then waits for the expected route and reads the created shipment from the
 * shared OrderViewModel. An optional pay step runs on the payment screen before
 * TrackingRepositoryImpl looks the waybill up. The tracked shipment's service code is returned, so
 * each test compares it with its courier's rate code.
 */
package id.co.lanletec.features.order

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.features.order.presentation.screens.OrderPaymentScreen
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.address.AlriVioData
import app.courier.CreateOrderLog
import app.courier.CreateShipmentData
import catalog.CatalogProductItem
import delivery.Courier
import delivery.PickupTime
import id.co.lanletec.core.data.local.AppDatabase
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.order.data.repositories.OrderRepositoryImpl
import id.co.lanletec.features.order.presentation.screens.OrderSummaryScreen
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.co.lanletec.features.tracking_order.data.repositories.TrackingRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.stopKoin
import stub.awaitMain
import stub.composeRoot
import stub.startBackend
import tracking.AnalyticsTracker

@RunWith(RobolectricTestRunner::class)
class OrderSubmitTest {
    /**
     * stopKoin on both sides of each test, so startBackend always starts with no Koin running.
     */
    @Before
    @After
    fun tearDown() = stopKoin()

    /** A draft of one receiver, submitted from the summary screen; tracking then finds its waybill. */
    private fun submit(shipmentType: String, codType: String, courier: Courier, button: String, next: String, pay: (ComponentActivity) -> Unit = {}) = runBlocking {
        val (koin, _) = startBackend("seller")
        val repository = OrderRepositoryImpl(koin.get(), koin.get(), AppDatabase.create(RuntimeEnvironment.getApplication()).createOrderDao())
        // Clearing all logs first leaves the inserted log as the only draft the screens can load.
        repository.deleteAllLogs()
        repository.insertLog(CreateOrderLog(prevRoute = "create-order", currentRoute = "create-order/summary",
            shipmentType = shipmentType, shipmentServiceType = "PICKUP", codType = codType))
        repository.updateDraftAddress(1, AlriVioData(name = "Toko", address = "Jl. Gambir 1", subDistrictId = 1101, msisdn = "811000", contactName = "Budi", typeId = 1))
        // The second address's returned row id, as an Int, becomes receiverId. It keys the item,
        // courier and pickup-time rows below, so all of them belong to this receiver.
        val receiverId = repository.updateDraftAddress(1, AlriVioData(name = "Rumah", address = "Jl. Menteng 2", subDistrictId = 1102, msisdn = "812000", contactName = "Sari", typeId = 2)).toInt()
        repository.saveSelectedCatalog(receiverId, 1, CatalogProductItem(packageDesc = "Kaos", weight = 1.0, packagePrice = 50000, packageTypeId = 1))
        repository.saveCourier(receiverId, 1, courier)
        repository.savePickUpTime(receiverId, 1, PickupTime("2026-12-17", true, false, "2026-12-17T12:00:00+07:00", "2026-12-17T09:00:00+07:00", "09:00 - 12:00", "08:00", "2026-12-17T12:00:00+07:00"))

        // One view model serves both screens, so shipmentResult set by the summary screen's submit
        // is still readable after navigating to payment.
        val model = OrderViewModel(repository, AnalyticsTracker.getInstance())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "create-order/summary") {
                composable("create-order/summary") { OrderSummaryScreen(navController = nav, orderViewModel = model) }
                composable("create-order/payment") { OrderPaymentScreen(navController = nav, model = model) }
                composable("create-order?type={type}") {}
            }
        }
        click(activity, button)
        awaitMain { nav.currentDestination?.route == next }
        // The cast throws ClassCastException if submission did not succeed, and single requires
        // exactly one created shipment, matching the one receiver.
        val awb = (model.shipmentResult.value as ApiResult.Success<List<CreateShipmentData>>).data.single().shipmentOrderNo

        pay(activity)
        // Both callbacks are ignored; only the first emission of the tracking flow is checked.
        val tracking = TrackingRepositoryImpl(koin.get()).trackAwb(awb, {}, {}).first()
        // The receiver phone is expected as the draft's "812000" with "62" in front.
        assertEquals(awb to "62812000", tracking.awbNumber to tracking.receiverPhone)
        // runBlocking returns this value as the result of submit.
        tracking.serviceCode
    }

    /**
     * Polls until a clickable merged node with exactly this text exists, then invokes its click
     * action. The lambda stores the match so it can be used after the wait.
     */
    private fun click(activity: ComponentActivity, text: String) {
        var node: SemanticsNode? = null
        awaitMain {
            node = composeRoot(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull {
                SemanticsActions.OnClick in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text }
            }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aRegularOrderIsSubmittedAndItsWaybillIsTracked() {
        // link receives the service code that submit returns; the payment link itself is checked
        // inside the pay block.
        val link = submit("REGULAR", "", Courier(logisticId = 1, rateId = 11, rateCode = "REG", shipmentPrice = 10000),
            "Choose payment method", "create-order/payment") { activity ->
            // the payment screen opens the payment link for the created order
            click(activity, "Order payment confirm")
            // Robolectric records the intent the payment screen started. Its data URI is decoded
            // so the query values can be matched as plain text.
            val link = Uri.decode(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString())
            // The link is the failure message, so a mismatch shows the whole URI.
            assertTrue(link, link.contains("shipmentOrderNo=REG") && link.contains("totalPrice=10000"))
        }
        assertEquals("REG", link)
    }

    @Test
    fun aCustomCodOrderGoesToTheCodEndpointAndItsWaybillIsTracked() {
        // A COD_CUSTOM draft skips payment: Create order leads straight to the create-order route
        // with a type, and no pay step runs.
        assertEquals("SIUNT", submit("COD", "COD_CUSTOM", Courier(logisticId = 2, rateId = 21, rateCode = "SIUNT", shipmentPrice = 9000, codPrice = 50000),
            "Create order", "create-order?type={type}"))
    }
}
