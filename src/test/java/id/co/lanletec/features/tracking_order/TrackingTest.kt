/*
 * Drives the waybill tracking view models and the keyboard tracking screen against StubBackend
 * over real Retrofit services. setUp builds one OkHttp client that signs every request as
 * track-token and shares it between the tracking and subscription services. It also registers the
 * result view model in Koin, so screens that look it up get the same instance. Each test starts a
 * lookup or an action, then polls through await until a flow or StubBackend's usage count for
 * cek-resi-max reaches the expected state.
 */
package id.co.lanletec.features.tracking_order

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.network.adapter.ApiResponseCallAdapterFactory
import id.co.lanletec.consts.PodStatus
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.subscription.data.repositories.SubscriptionRepositoryImpl
import id.co.lanletec.features.tracking_order.data.repositories.TrackingRepositoryImpl
import id.co.lanletec.features.tracking_order.presentation.screens.TrackingKeyboardScreen
import id.co.lanletec.features.tracking_order.presentation.viewmodels.TrackingResultViewModel
import id.co.lanletec.features.tracking_order.presentation.viewmodels.TrackingViewModel
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import stub.composeRoot
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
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
import stub.unstickComposeDispatcher
import stub.SubscriptionStub
import subscription.SubscriptionService
import tracking.AnalyticsTracker
import tracking.TrackingService
import zj.TrackingData
import java.time.Duration

/**
 * The tracking screens and view models with their repositories against the stand-in backend (the
 * panel's start is not in the build yet, so the Retrofit services are made here as the network
 * module makes them and the screens are shown in a plain activity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TrackingTest {
    private lateinit var vm: TrackingResultViewModel
    private lateinit var formVm: TrackingViewModel
    /**
     * The viewModel factory returns the current vm, so Koin hands out the instance setUp built
     * rather than a new one.
     */
    private val screenModule = module { viewModel { vm } }

    @Before
    fun setUp() {
        // Runs before any composition so a frame dispatch left pending by an earlier test cannot
        // block this test's screen.
        unstickComposeDispatcher()
        val url = StubBackend.start()
        StubBackend.reset()
        // Adds the bearer header to every call, so usage is counted under track-token, the key the
        // tests later query on SubscriptionStub.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer track-token").build())
        }.build()
        // Retrofit requires a base URL ending in a slash, and the services' relative paths resolve
        // under /courier/.
        val retrofit = Retrofit.Builder().baseUrl("$url/courier/").client(client)
            .addConverterFactory(GsonConverterFactory.create(StubBackend.gson))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create()).build()
        val prefs = Preferences.getInstance(RuntimeEnvironment.getApplication())
        val subscriptions = SubscriptionRepositoryImpl(StubBackend.gson, retrofit.create(SubscriptionService::class.java))
        vm = TrackingResultViewModel(
            TrackingRepositoryImpl(retrofit.create(TrackingService::class.java)), AnalyticsTracker.tracker, prefs, subscriptions,
        )
        formVm = TrackingViewModel(prefs, subscriptions)
        // the proof-of-delivery link and the history sheet get the result screen's view model from Koin
        if (GlobalContext.getOrNull() == null) startKoin { }
        loadKoinModules(screenModule)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls up to 250 times. Each pass advances the main looper by 20 ms of its clock, checks
     * done, then sleeps 20 ms of real time so network work off the main thread can finish. That
     * comes to about 5 s of each clock. It returns the result flow's value even when done tested
     * something else, and otherwise throws with the last value in the message.
     */
    private fun await(done: () -> Boolean): ApiResult<TrackingData> {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return vm.getResultFlow().value
            Thread.sleep(20)
        }
        throw AssertionError("timed out at ${vm.getResultFlow().value}")
    }

    @Test
    fun aShipmentsWaybillShowsItsHistoryAndProofOfDeliveryAndUsesOneCheck() {
        Shipments.add(Shipments.Shipment("JX1234567890", logisticName = "JNE", serviceName = "REG", receiverName = "Sari"))
        Shipments.step("JX1234567890", "ON PROCESS", "Paket dibawa kurir")
        // The delivered step carries the proof-of-delivery image and receiver, which the result
        // exposes as podUrl and podReceiverName.
        Shipments.step("JX1234567890", "DELIVERED", "Paket diterima", listOf("http://127.0.0.1/pod.jpg"), "Sari")

        vm.trackAwb("JX1234567890")
        val data = (await { vm.getResultFlow().value is ApiResult.Success } as ApiResult.Success).data

        // History is newest first and ends with WAITING FOR PICK UP, a step the two calls above do
        // not add.
        assertEquals(listOf("DELIVERED", "ON PROCESS", "WAITING FOR PICK UP"), data.trackHistory.map { it.status })
        assertEquals(PodStatus.DELIVERED, data.trackHistory.first().podStatus)
        assertEquals("http://127.0.0.1/pod.jpg" to "Sari", data.podUrl to data.podReceiverName)
        // Polled rather than asserted at once, since the usage increase may land after the result
        // flow succeeds; await throws if the count never reaches 1.
        await { SubscriptionStub.usage("track-token", "cek-resi-max") == 1L }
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
        // Waits for the form's usage load before pressing search.
        await { formVm.getUsageFlow().value is ApiResult.Success }
        // Each call finds the first node with an IME action and runs it as the keyboard's action
        // key would. It then advances the looper 20 ms and returns the route now shown.
        val search = {
            node(activity) { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            nav.currentDestination?.route
        }

        // Seven characters keep the screen on tracking; eight navigate to tracking-result.
        formVm.setAwb("JX12345")
        assertEquals("tracking", search())
        formVm.setAwb("JX123456")
        assertEquals("tracking-result", search())
    }

    /**
     * Uses await only as a polling loop and ignores its return value; the search covers all
     * semantics nodes, unmerged, under the activity's Compose root.
     */
    private fun node(activity: ComponentActivity, match: (SemanticsNode) -> Boolean): SemanticsNode {
        var found: SemanticsNode? = null
        await { found = composeRoot(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull(match); found != null }
        return found!!
    }

    @Test
    fun anUnknownWaybillGivesTheServersMessageAndUsesNoCheck() {
        vm.trackAwb("XX00000000")
        // An unknown waybill surfaces as ApiResult.Error with the server's 404 and message, and
        // the usage count stays at zero.
        val failure = (await { vm.getResultFlow().value is ApiResult.Error } as ApiResult.Error).failure

        assertEquals(404 to "AWB XX00000000 not found", failure.code to failure.message)
        assertEquals(0L, SubscriptionStub.usage("track-token", "cek-resi-max"))
    }
}
