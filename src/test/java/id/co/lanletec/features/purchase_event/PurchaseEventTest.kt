/*
 * Runs purchase-event submission end to end. setUp starts a backend for one token, builds
 * PurchaseEventViewModel on a repository from Koin, and registers tracker PX-1001 for that token.
 * submit walks the view model through loading events, choosing one, entering the ID and value, and
 * submitting. It waits on the view model's flows between these steps. The test then checks the
 * view model's result, what PurchaseEventStub recorded, and that the inputs were cleared.
 */
package id.co.lanletec.features.purchase_event

import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.purchase_event.data.repositories.PurchaseEventRepositoryImpl
import id.co.lanletec.features.purchase_event.presentation.viewmodels.PurchaseEventViewModel
import id.co.lanletec.features.subscription.data.repositories.SubscriptionRepositoryImpl
import id.co.lanletec.features.subscription.presentation.viewmodels.UpgradeFreemiumViewModel
import id.co.lanletec.features.user.data.repositories.UserRepositoryImpl
import id.co.lanletec.features.user.presentation.viewmodels.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import preferences.Preferences
import stub.PurchaseEventStub
import stub.SubscriptionStub
import stub.awaitMain
import stub.startBackend

/** Purchase events through the view model and the app's network module, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchaseEventTest {
    /**
     * One token names the session in startBackend and keys the stub data, so setPaidPlan and
     * addTracker apply to this test's user.
     */
    private val token = "pe-token"
    private lateinit var koin: Koin
    private lateinit var prefs: Preferences
    private lateinit var repository: PurchaseEventRepositoryImpl
    private lateinit var vm: PurchaseEventViewModel

    @Before
    fun setUp() {
        startBackend(token).let { (k, p) -> koin = k; prefs = p }
        repository = PurchaseEventRepositoryImpl(koin.get(), koin.get(), koin.get())
        vm = PurchaseEventViewModel(repository)
        PurchaseEventStub.addTracker(token, "PX-1001")
    }

    @After
    fun tearDown() = stopKoin()

    /** Loads the events, picks [code], enters the ID and the value and submits. */
    private fun submit(code: String, id: String, value: String) {
        vm.loadPixelEvents()
        awaitMain { vm.pixelEvents.value is ApiResult.Success }
        // first throws NoSuchElementException if no loaded event has this code.
        vm.selectEvent(vm.pixelEvents.value.asSuccess()!!.data.first { it.code == code })
        vm.setEventId(id)
        vm.setQuantity(value)
        vm.submitEventTracker()
        // The wait also ends on Error, so a failed submission shows up in the assertions rather
        // than as a timeout.
        awaitMain { vm.trackerResultFlow.value.let { it is ApiResult.Success || it is ApiResult.Error } }
    }

    @Test
    fun paidOwnerSubmitsThePickedEventWithIdAndValue() {
        // The home action's gate: the paid plan (set by this test) and the role's tracking access.
        SubscriptionStub.setPaidPlan(token)
        val plan = UpgradeFreemiumViewModel(SubscriptionRepositoryImpl(koin.get(), koin.get()))
        // The status request runs on a Main-dispatcher scope.
        plan.getSubscriptionStatus(CoroutineScope(Dispatchers.Main))
        UserViewModel(prefs, UserRepositoryImpl(koin.get(), prefs)).getUserDetail()
        awaitMain { plan.isSubscribed(plan.subscriptionStatusFlow.value) && prefs.getBoolean("isRealChatTracking") }

        submit("AddToCart", "PX-1001", "150000")

        assertEquals(ApiResult.Success(true), vm.trackerResultFlow.value)
        // The value typed as the string "150000" is recorded as the number 150000.
        assertEquals(listOf("AddToCart" to 150000), PurchaseEventStub.events(token, "PX-1001").map { it.code to it.value })
        // After a successful submit, both inputs are back to empty strings.
        assertEquals("" to "", vm.eventIdFlow.value to vm.quantityFlow.value)
    }
}
