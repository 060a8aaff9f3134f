package id.co.lanletec.features.purchase_event

import android.os.Looper
import app.network.adapter.ApiResponseCallAdapterFactory
import app.user.api.UserApi
import eventservices.EventTrackerService
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.domain.entities.Failure
import id.co.lanletec.features.purchase_event.data.repositories.PurchaseEventRepositoryImpl
import id.co.lanletec.features.purchase_event.presentation.viewmodels.PurchaseEventViewModel
import id.co.lanletec.features.subscription.data.repositories.SubscriptionRepositoryImpl
import id.co.lanletec.features.subscription.presentation.viewmodels.UpgradeFreemiumViewModel
import id.co.lanletec.features.user.data.repositories.UserRepositoryImpl
import id.co.lanletec.features.user.presentation.viewmodels.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.Preferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stub.PurchaseEventStub
import stub.StubBackend
import stub.SubscriptionStub
import storefront.PageBuilderService
import subscription.SubscriptionService
import zi.SubmitEventTrackerParams

/**
 * Purchase events through the view models against the stand-in backend (the panel's network
 * module is not in the build yet, so the services are made here the way it makes them: the courier
 * client with the token, the page builder on its own base URL without it).
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseEventTest {
    private val token = "pe-token"
    private val prefs get() = Preferences.getInstance(RuntimeEnvironment.getApplication())
    private lateinit var courier: Retrofit
    private lateinit var repository: PurchaseEventRepositoryImpl
    private lateinit var vm: PurchaseEventViewModel

    @Before
    fun setUp() {
        val url = StubBackend.start()
        StubBackend.reset()
        val client = OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        fun retrofit(base: String, client: OkHttpClient) = Retrofit.Builder().baseUrl(base).client(client)
            .addConverterFactory(GsonConverterFactory.create(StubBackend.gson))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create()).build()
        courier = retrofit("$url/courier/", client)
        val pageBuilder = retrofit("$url/store/page-builder/", OkHttpClient())
        repository = PurchaseEventRepositoryImpl(
            StubBackend.gson, courier.create(EventTrackerService::class.java), pageBuilder.create(PageBuilderService::class.java)
        )
        vm = PurchaseEventViewModel(repository)
        PurchaseEventStub.addTracker(token, "PX-1001")
    }

    private fun await(what: String, done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Loads the events, picks [code], enters the ID and the value and submits. */
    private fun submit(code: String, id: String, value: String) {
        vm.loadPixelEvents()
        await("events") { vm.pixelEvents.value is ApiResult.Success }
        vm.selectEvent(vm.pixelEvents.value.asSuccess()!!.data.first { it.code == code })
        vm.setEventId(id)
        vm.setQuantity(value)
        vm.submitEventTracker()
        await("submit") { vm.trackerResultFlow.value.let { it is ApiResult.Success || it is ApiResult.Error } }
    }

    @Test
    fun paidOwnerSubmitsThePickedEventWithIdAndValue() {
        // The home action's gate: the paid plan (set by this test) and the role's tracking access.
        SubscriptionStub.setPaidPlan(token)
        val plan = UpgradeFreemiumViewModel(SubscriptionRepositoryImpl(StubBackend.gson, courier.create(SubscriptionService::class.java)))
        plan.getSubscriptionStatus(CoroutineScope(Dispatchers.Main))
        UserViewModel(prefs, UserRepositoryImpl(courier.create(UserApi::class.java), prefs)).getUserDetail()
        await("gate") { plan.isSubscribed(plan.subscriptionStatusFlow.value) && prefs.getBoolean("isRealChatTracking") }

        submit("AddToCart", "PX-1001", "150000")

        assertEquals(ApiResult.Success(true), vm.trackerResultFlow.value)
        assertEquals(listOf("AddToCart" to 150000), PurchaseEventStub.events(token, "PX-1001").map { it.code to it.value })
        assertEquals("" to "", vm.eventIdFlow.value to vm.quantityFlow.value)
    }

    @Test
    fun unknownIdAnswers404AndKeepsWhatWasTyped() {
        submit("Purchase", "PX-404", "1")

        assertEquals(404, vm.trackerResultFlow.value.errorOrNull()?.failure?.code)
        assertEquals("PX-404", vm.eventIdFlow.value)
        assertEquals(emptyList<Any>(), PurchaseEventStub.events(token, "PX-404"))
        // One failure per error response
        val results = runBlocking { repository.submitEvent(SubmitEventTrackerParams("PX-404", "Purchase", 1)).toList() }
        assertEquals(listOf(404), results.map { (it.exceptionOrNull() as? Failure)?.code })
    }
}
