/*
 * Checks the create-order entry points against the backend that startBackend starts. It covers the
 * order-limit and buyer-score flags that view models write into prefs, draft logs kept in the
 * order database, and the route the COD card of OrderScreen opens. Each test takes a Koin and
 * prefs pair from startBackend and builds OrderRepositoryImpl through repository, so view models
 * and repositories share that Koin's dependencies. Results are awaited by polling with awaitMain,
 * because the view models write prefs and navigate asynchronously.
 */
package id.co.lanletec.features.order

import app.courier.CreateOrderLog
import id.co.lanletec.core.data.local.AppDatabase
import id.co.lanletec.features.order.data.repositories.OrderRepositoryImpl
import id.co.lanletec.features.order.presentation.viewmodels.BuyerScoreViewModel
import id.co.lanletec.features.order.presentation.viewmodels.OrderLimitViewModel
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import stub.composeRoot
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.Shipments
import stub.UserStub
import stub.awaitMain
import stub.startBackend
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.features.order.presentation.screens.OrderScreen
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import org.robolectric.Robolectric
import tracking.AnalyticsTracker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class OrderStartTest {
    /**
     * stopKoin runs before as well as after each test, so startBackend always begins with no Koin
     * running, even if an earlier test class left one started.
     */
    @Before
    @After
    fun tearDown() = stopKoin()

    /**
     * Each call builds a new repository over its own AppDatabase.create handle on the Robolectric
     * application. The draft test therefore reads through different instances than the one that
     * wrote.
     */
    private fun repository(koin: Koin) =
        OrderRepositoryImpl(koin.get(), koin.get(), AppDatabase.create(RuntimeEnvironment.getApplication()).createOrderDao())

    /** The prefs the create-order gate reads: within the limit, then over it; COD eligibility from the account. */
    @Test
    fun orderLimitAndCodEligibilityComeFromTheUsersShipmentsAndAccount() {
        val (koin, prefs) = startBackend("seller")
        // This msisdn matches shipperPhone of the shipments added below, which ties those
        // shipments to this account.
        UserStub.account("seller").apply { msisdn = "62811000"; isCodEligible = true }
        fun awaitLimitEligible(expected: Boolean) {
            // Writing the opposite value first means the wait cannot pass on a stale flag: it
            // succeeds only once getOrderLimit has stored the expected one.
            prefs.put("is_limit_order_eligible", !expected)
            OrderLimitViewModel(prefs, repository(koin)).getOrderLimit()
            awaitMain { prefs.getBoolean("is_limit_order_eligible") == expected }
        }
        awaitLimitEligible(true)
        // Three shipments from this number, added after the first check, move the same user from
        // within the limit to over it, as the next call expects.
        repeat(3) { Shipments.add(Shipments.Shipment("AWB$it", shipperPhone = "62811000")) }
        awaitLimitEligible(false)

        BuyerScoreViewModel(prefs, repository(koin)).getBuyerScore(isCheckEligibleOnly = true)
        awaitMain { prefs.getBoolean("isCheckBuyerScoreEligible") }
    }

    @Test
    fun draftWrittenInOneSessionIsOfferedAgainInTheNext() = runBlocking {
        val (koin, _) = startBackend("seller")
        repository(koin).insertLog(CreateOrderLog(prevRoute = "create-order", currentRoute = "order-option-route-name", shipmentType = "COD"))

        val logs = repository(koin).getAllCreateOrderLogs().first()
        // single fails if the database holds any log besides the one just inserted.
        assertEquals("order-option-route-name", logs.single().currentRoute)
        assertEquals("COD", repository(koin).getLatestLog().shipmentType)
    }

    /** The COD card of the create-order screen: the option screen within the limit, the validation screen over it. */
    @Test
    fun codOpensTheOptionScreenWithinTheLimitAndTheValidationScreenOverIt() {
        val (koin, prefs) = startBackend("seller")
        fun open(limitEligible: Boolean): String? {
            // Only is_limit_order_eligible differs between the two calls, so the two routes
            // asserted below come from that flag.
            prefs.put("is_cod_eligible", true)
            prefs.put("popcash_balance", 0L)
            prefs.put("is_limit_order_eligible", limitEligible)
            // A new activity per call gives the second call a fresh composition and NavController.
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            lateinit var nav: NavHostController
            activity.setContent {
                nav = rememberNavController()
                NavHost(nav, "create-order") {
                    composable("create-order") {
                        OrderScreen(navController = nav, orderViewModel = OrderViewModel(repository(koin), AnalyticsTracker.getInstance()),
                            buyerScoreViewModel = BuyerScoreViewModel(prefs, repository(koin)))
                    }
                    composable("order-option-route-name") {}
                    // currentDestination.route reports the pattern as declared, so the validation
                    // route is compared with its {type} placeholder. These empty destinations only
                    // serve as landing points.
                    composable("validation-route-name?type={type}") {}
                }
            }
            awaitMain { codCard(activity) != null }
            // The click action is invoked straight from the semantics node, without input events.
            codCard(activity)!!.config[SemanticsActions.OnClick].action!!.invoke()
            awaitMain { nav.currentDestination?.route != "create-order" }
            return nav.currentDestination?.route
        }
        assertEquals("order-option-route-name", open(limitEligible = true))
        assertEquals("validation-route-name?type={type}", open(limitEligible = false))
    }

    /**
     * With merging on, a clickable card carries its children's text, so the match is the clickable
     * node whose text is exactly "COD". It is null until composition has produced that node, or
     * when composeRoot finds no root.
     */
    private fun codCard(activity: ComponentActivity) =
        composeRoot(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "COD" }
        }
}
