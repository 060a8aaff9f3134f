package id.co.lanletec.features.tracking_order.presentation.viewmodels

import android.os.Looper
import app.network.adapter.ApiResponseCallAdapterFactory
import id.co.lanletec.consts.PodStatus
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.subscription.data.repositories.SubscriptionRepositoryImpl
import id.co.lanletec.features.tracking_order.data.repositories.TrackingRepositoryImpl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.Preferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stub.Shipments
import stub.StubBackend
import stub.SubscriptionStub
import subscription.SubscriptionService
import tracking.AnalyticsTracker
import tracking.TrackingService
import zj.TrackingData

/**
 * The tracking result view model with its repositories against the stand-in backend (the panel's
 * network module is not in the build yet, so the Retrofit services are made here the same way).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TrackingResultViewModelTest {
    private lateinit var vm: TrackingResultViewModel

    @Before
    fun setUp() {
        val url = StubBackend.start()
        StubBackend.reset()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer track-token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("$url/courier/").client(client)
            .addConverterFactory(GsonConverterFactory.create(StubBackend.gson))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create()).build()
        vm = TrackingResultViewModel(
            TrackingRepositoryImpl(retrofit.create(TrackingService::class.java)),
            AnalyticsTracker.tracker,
            Preferences.getInstance(RuntimeEnvironment.getApplication()),
            SubscriptionRepositoryImpl(StubBackend.gson, retrofit.create(SubscriptionService::class.java)),
        )
    }

    private fun await(done: () -> Boolean): ApiResult<TrackingData> {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return vm.getResultFlow().value
            Thread.sleep(20)
        }
        throw AssertionError("timed out at ${vm.getResultFlow().value}")
    }

    @Test
    fun aShipmentsWaybillShowsItsHistoryAndProofOfDeliveryAndUsesOneCheck() {
        Shipments.add(Shipments.Shipment("JX1234567890", logisticName = "JNE", serviceName = "REG", receiverName = "Sari"))
        Shipments.step("JX1234567890", "ON PROCESS", "Paket dibawa kurir")
        Shipments.step("JX1234567890", "DELIVERED", "Paket diterima", listOf("http://127.0.0.1/pod.jpg"), "Sari")

        vm.trackAwb("JX1234567890")
        val data = (await { vm.getResultFlow().value is ApiResult.Success } as ApiResult.Success).data

        assertEquals(listOf("DELIVERED", "ON PROCESS", "WAITING FOR PICK UP"), data.trackHistory.map { it.status })
        assertEquals(PodStatus.DELIVERED, data.trackHistory.first().podStatus)
        assertEquals("http://127.0.0.1/pod.jpg" to "Sari", data.podUrl to data.podReceiverName)
        await { SubscriptionStub.usage("track-token", "cek-resi-max") == 1L }
    }

    @Test
    fun anUnknownWaybillGivesTheServersMessageAndUsesNoCheck() {
        vm.trackAwb("XX00000000")
        val failure = (await { vm.getResultFlow().value is ApiResult.Error } as ApiResult.Error).failure

        assertEquals(404 to "AWB XX00000000 not found", failure.code to failure.message)
        assertEquals(0L, SubscriptionStub.usage("track-token", "cek-resi-max"))
    }
}
