package id.co.lanletec.features.tracking_order

import analytics.DateUtils
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import app.network.adapter.ApiResponseCallAdapterFactory
import id.co.lanletec.consts.PodStatus
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.subscription.data.repositories.SubscriptionRepositoryImpl
import id.co.lanletec.features.tracking_order.data.repositories.TrackingRepositoryImpl
import id.co.lanletec.features.tracking_order.presentation.screens.TrackingKeyboardScreen
import id.co.lanletec.features.tracking_order.presentation.screens.TrackingResultKeyboardScreen
import id.co.lanletec.features.tracking_order.presentation.viewmodels.TrackingResultViewModel
import id.co.lanletec.features.tracking_order.presentation.viewmodels.TrackingViewModel
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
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
 * The tracking result screen and view model with their repositories against the stand-in backend
 * (the panel's network module and start are not in the build yet, so the Retrofit services are
 * made here the same way and the screen is shown in a plain activity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TrackingTest {
    private lateinit var vm: TrackingResultViewModel
    private lateinit var formVm: TrackingViewModel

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
        val prefs = Preferences.getInstance(RuntimeEnvironment.getApplication())
        val subscriptions = SubscriptionRepositoryImpl(StubBackend.gson, retrofit.create(SubscriptionService::class.java))
        vm = TrackingResultViewModel(
            TrackingRepositoryImpl(retrofit.create(TrackingService::class.java)), AnalyticsTracker.tracker, prefs, subscriptions,
        )
        formVm = TrackingViewModel(prefs, subscriptions)
        // the proof-of-delivery link and the history sheet get the screen's view model from Koin
        startKoin { modules(module { viewModel { vm } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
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
    fun sendLastStatusSendsTheLatestStepWithItsReceiverAndPhoto() {
        Shipments.add(Shipments.Shipment("JX1234567890", logisticName = "JNE", serviceName = "REG"))
        Shipments.step("JX1234567890", "DELIVERED", "Paket diterima", listOf("http://127.0.0.1/pod.jpg"), "Sari")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var sent = ""
        activity.setContent {
            TrackingResultKeyboardScreen(receiptNo = "JX1234567890", trackingResultViewModel = vm, sendToExternal = { sent = it })
        }
        val latest = (await { vm.getResultFlow().value is ApiResult.Success } as ApiResult.Success).data.trackHistory.first()
        shadowOf(Looper.getMainLooper()).idle()

        val label = activity.getString(R.string.btn_send_last_status)
        composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val detail = DateUtils.formatToWib(latest.date) + ":  Paket diterima"
        assertEquals("Status: DELIVERED\nDetail: $detail\n\n Nama Penerima: Sari\n http://127.0.0.1/pod.jpg", sent)
    }

    @Test
    fun imeSearchOpensTheResultOnlyForAWaybillOfEightCharacters() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "tracking") {
                composable("tracking") { TrackingKeyboardScreen(navController = nav, trackingViewModel = formVm) }
                composable("tracking-result") {}
            }
        }
        await { formVm.getUsageFlow().value is ApiResult.Success }
        val search = {
            shadowOf(Looper.getMainLooper()).idle()
            composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
                .first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            nav.currentDestination?.route
        }

        formVm.setAwb("JX12345")
        assertEquals("tracking", search())
        formVm.setAwb("JX123456")
        assertEquals("tracking-result", search())
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    @Test
    fun anUnknownWaybillGivesTheServersMessageAndUsesNoCheck() {
        vm.trackAwb("XX00000000")
        val failure = (await { vm.getResultFlow().value is ApiResult.Error } as ApiResult.Error).failure

        assertEquals(404 to "AWB XX00000000 not found", failure.code to failure.message)
        assertEquals(0L, SubscriptionStub.usage("track-token", "cek-resi-max"))
    }
}
