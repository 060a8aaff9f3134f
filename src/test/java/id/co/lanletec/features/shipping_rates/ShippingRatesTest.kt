/*
 * Tests the shipping-rates screens and repository. It covers location search filling
 * CheckShippingRatesViewModel, the result screen's text sent to the host, saving a chosen pickup
 * time on an order draft, and the rates, COD rates, pickup times and error path of
 * ShippingRatesRepositoryImpl. Property initialisers start a backend and open one activity for
 * each test instance. searchScreen opens another activity per search, and tearDown destroys all of
 * them. Screens are read through nodes, which walks the unmerged semantics tree of the latest
 * activity, and pick taps rows by their text.
 */
package id.co.lanletec.features.shipping_rates

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.address.AlriVioData
import app.courier.CreateOrderLog
import id.co.lanletec.R
import id.co.lanletec.consts.LocationType
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.data.local.AppDatabase
import id.co.lanletec.core.presentation.navigation.Routes
import id.co.lanletec.features.order.data.repositories.OrderRepositoryImpl
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.co.lanletec.features.shipping_rates.data.repositories.ShippingRatesRepositoryImpl
import id.co.lanletec.features.shipping_rates.presentation.screens.ChoosePickUpTimeScreen
import id.co.lanletec.features.shipping_rates.presentation.screens.LocationSearchKeyboardScreen
import id.co.lanletec.features.shipping_rates.presentation.screens.ShippingRatesResultScreen
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.CheckShippingRatesViewModel
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.LocationSearchViewModel
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.PickUpTimeViewModel
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.ShippingRatesResultViewModel
import id.co.lanletec.features.subscription.data.repositories.SubscriptionRepositoryImpl
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.compose.KoinContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import shipping2.GetPickUpTimeParams
import shipping2.GetShippingRatesParams
import stub.awaitMain
import stub.startBackend
import tracking.AnalyticsTracker

@RunWith(RobolectricTestRunner::class)
class ShippingRatesTest {
    // The stand-in on this machine and the app's network module, for a signed-in user.
    private val backend = startBackend("rates-token")
    /**
     * JUnit makes a new instance per test, so each test gets its own backend and first activity.
     * backend.first is the Koin, and backend.second the prefs.
     */
    private val repository = ShippingRatesRepositoryImpl(backend.first.get())
    /**
     * Every controller is kept so tearDown can close them all, while activity always points at the
     * last one.
     */
    private val screens = mutableListOf(Robolectric.buildActivity(ComponentActivity::class.java).setup())
    private var activity = screens.last().get()
    private var search = LocationSearchViewModel(repository)

    /**
     * The factory reads the search property each time it runs, so reassigning it in searchScreen
     * changes what the next screen receives.
     */
    init {
        // The location list takes the screen's search view model from Koin, as in the program.
        loadKoinModules(module { viewModel { search } })
    }

    @After
    fun tearDown() {
        // Closes the screens, so no composition keeps running into the next test.
        screens.forEach { it.pause().stop().destroy() }
        // Idling runs whatever the closed screens posted before Koin is stopped under them.
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    /**
     * Each call gives a new form over the same prefs and Koin. That is how restoreOrigin on a
     * later form can see the origin picked on an earlier one.
     */
    private fun newForm() = CheckShippingRatesViewModel(
        backend.second, backend.first.get(), SubscriptionRepositoryImpl(backend.first.get(), backend.first.get())
    )

    /** Shows the location search screen with [keyword] typed, once its list has loaded. */
    private fun searchScreen(form: CheckShippingRatesViewModel, type: LocationType, keyword: String): List<SemanticsNode> {
        // A fresh search view model per screen keeps an earlier search's Success from satisfying
        // the wait below. Each screen also gets its own activity, which tearDown later closes.
        search = LocationSearchViewModel(repository)
        screens += Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = screens.last().get()
        activity.setContent {
            EverboardTheme {
                LocationSearchKeyboardScreen(
                    navController = rememberNavController(), type = type, initialValue = keyword,
                    locationSearchViewModel = search, checkShippingRatesViewModel = form,
                )
            }
        }
        awaitMain { search.results.value is ApiResult.Success }
        return nodes()
    }

    private fun nodes(): List<SemanticsNode> {
        // Idling first lets pending recomposition settle before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // setContent places a ComposeView under content, and its first child is the Compose root
        // that implements ViewRootForTest.
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // The unmerged tree keeps each text on its own child node, which is why pick and the
        // button lookups read children's texts. all lists each node before its descendants.
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Taps the search result whose text starts with [name]. */
    private fun List<SemanticsNode>.pick(name: String) {
        // Takes the first clickable node in tree order with a child text starting with name. For
        // example, "Bandung Wetan" matches the row "Bandung Wetan, Kota Bandung, Jawa Barat". No
        // match throws NoSuchElementException.
        val row = first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { child -> child.texts().any { it.startsWith(name) } }
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling lets the click's effect on the form run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun formNeedsAWeightAndKeepsTheOriginAndTheSearchTellsOfAnUnknownPlace() {
        val form = newForm()
        searchScreen(form, LocationType.ORIGIN, "bandung wetan").pick("Bandung Wetan")
        // The "surabaya" search is expected to list a row starting with Genteng, which becomes the
        // destination.
        searchScreen(form, LocationType.DESTINATION, "surabaya").pick("Genteng")
        assertEquals("Bandung Wetan, Kota Bandung, Jawa Barat", form.origin.value?.name)
        assertEquals("Genteng, Kota Surabaya, Jawa Timur", form.destination.value?.name)

        // With origin and destination set, an empty weight still blocks submission, and "2" allows
        // it.
        form.setWeight("")
        assertEquals(false, form.canSubmit.value)
        form.setWeight("2")
        assertEquals(true, form.canSubmit.value)
        // The picked origin is there again the next time the form opens.
        val next = newForm()
        next.restoreOrigin()
        assertEquals(form.origin.value, next.origin.value)

        // A place the search does not know shows its message.
        val texts = searchScreen(newForm(), LocationType.ORIGIN, "atlantis").flatMap { it.texts() }
        // activity now is the "atlantis" search screen, whose flattened node texts must include
        // the not-found message from its resources.
        assertTrue(texts.contains(activity.getString(R.string.message_location_not_found)))
    }

    @Test
    fun resultScreenSendsThePickedCourierToTheHostEditor() {
        val orders = OrderRepositoryImpl(backend.first.get(), backend.first.get(), AppDatabase.create(RuntimeEnvironment.getApplication()).createOrderDao())
        val result = ShippingRatesResultViewModel(repository, orders, SubscriptionRepositoryImpl(backend.first.get(), backend.first.get()))
        val sent = mutableListOf<String>()
        // This is the activity opened by the initialisers. sendToExternal collects each text the
        // screen sends.
        activity.setContent {
            EverboardTheme {
                ShippingRatesResultScreen(
                    shippingRatesResultViewModel = result, orderViewModel = OrderViewModel(orders, AnalyticsTracker.instance()),
                    params = GetShippingRatesParams(weight = 2.0, originSubDistrict = 2101, destinationSubDistrict = 5101),
                    sendToExternal = { sent += it },
                )
            }
        }
        awaitMain { result.rates.value is ApiResult.Success }
        assertTrue(nodes().flatMap { it.texts() }.containsAll(listOf("Reguler", "Express")))
        nodes().pick("JNE")
        // The send button is found by its label on the node or on one of its children.
        nodes().first { activity.getString(R.string.send_shipping_rate_estimation) in it.texts() + it.children.flatMap { c -> c.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The expected text is built from the first rate group's JNE entry, so the row tapped
        // above must belong to that group.
        val jne = (result.rates.value as ApiResult.Success).data.first().couriers.first { it.courierName == "JNE" }
        // Exactly one message is sent, with rate, estimation and formatted price each ending in a
        // newline.
        assertEquals(listOf("JNE ${jne.rateName}\n${jne.estimation}\n${analytics.formatRupiah(jne.price)}\n"), sent)
    }

    @Test
    fun pickUpTimeChosenForAnOrderIsSavedWithIt() = runBlocking {
        val orders = OrderRepositoryImpl(backend.first.get(), backend.first.get(), AppDatabase.create(RuntimeEnvironment.getApplication()).createOrderDao())
        orders.insertLog(CreateOrderLog(prevRoute = "create-order", currentRoute = "shipping-rates-result", shipmentType = "PICKUP"))
        // The log and this address make up the draft, and addressId ties the chosen time to that
        // address.
        val addressId = orders.insertAddress(1, AlriVioData(name = "Budi", typeId = 2)).toInt()
        // The chips take the screen's view model from Koin, as in the program.
        loadKoinModules(module {
            viewModel { PickUpTimeViewModel(repository, orders) }
            viewModel { OrderViewModel(orders, AnalyticsTracker.instance()) }
        })
        // The courier and its first pickup day are read from the repository, so the test knows
        // which day name the screen will show.
        val jne = repository.liveRates(GetShippingRatesParams(weight = 2.0, originSubDistrict = 2101, destinationSubDistrict = 5101), {}, {})
            .first().first().couriers.first { it.courierName == "JNE" }
        // getOrThrow rethrows a failed fetch.
        val day = repository.fetchPickUpTimes(GetPickUpTimeParams(jne.logisticId, jne.rateId)).first().getOrThrow().first()
        activity.setContent {
            // KoinContext makes the screen resolve its view models from this test's Koin, which
            // now includes the modules just loaded.
            KoinContext(backend.first) {
                EverboardTheme {
                    val nav = rememberNavController()
                    NavHost(nav, "pick-up") {
                        composable("pick-up") { ChoosePickUpTimeScreen(navController = nav, courier = jne, addressId = addressId) }
                        // Empty destination for the navigation that follows Choose.
                        composable(Routes.OrderShippingList) {}
                    }
                }
            }
        }
        awaitMain { nodes().any { day.dayName in it.texts() } }
        // The day's dot follows its name; choosing the day takes its first time.
        nodes().dropWhile { day.dayName !in it.texts() }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        nodes().first { activity.getString(R.string.label_choose) in it.texts() + it.children.flatMap { c -> c.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // summary is a suspend call, so it runs in runBlocking inside the polled check. single
        // requires one detail row, for the one address.
        awaitMain { runBlocking { orders.summary() }.details.single().pickUpTime != null }
        assertEquals(day.pickupTimes.first().timeRange, orders.summary().details.single().pickUpTime?.timeRange)
    }

    @Test
    fun ratesGrowWithWeightAndCodRatesAndPickUpTimesComeFromTheStandIn() = runBlocking {
        val params = GetShippingRatesParams(weight = 2.0, originSubDistrict = 2101, destinationSubDistrict = 5101)
        val jne = repository.liveRates(params, {}, {}).first().first().couriers.first { it.courierName == "JNE" }
        val heavier = repository.liveRates(params.copy(weight = 5.0), {}, {}).first().first().couriers.first { it.courierName == "JNE" }
        // Same route and courier at weight 5.0 against 2.0: the heavier parcel must cost more.
        assertTrue(heavier.price > jne.price)

        // COD rates with itemPrice 150_000 must come in these three groups, in order. Each courier
        // must carry a positive COD fee, the item price as codPrice, and COD availability.
        val cod = repository.cachedRates(params.copy(cod = true, itemPrice = 150_000), {}, {}).first()
        assertEquals(listOf("Reguler", "Express", "Cargo"), cod.map { it.name })
        assertTrue(cod.flatMap { it.couriers }.all { it.codFee > 0 && it.codPrice == 150_000 && it.isCodAvailable })

        val days = repository.fetchPickUpTimes(GetPickUpTimeParams(jne.logisticId, jne.rateId)).first().getOrThrow()
        // Every day must have at least one slot, and every slot must have condition set.
        assertTrue(days.isNotEmpty() && days.all { day -> day.pickupTimes.isNotEmpty() && day.pickupTimes.all { it.condition } })
    }

    @Test
    fun ratesWithoutDestinationReportAnError() = runBlocking {
        val errors = mutableListOf<Int>()
        // toList collects the flow to completion. With no destination it must emit nothing and
        // report code 400 once through the error callback.
        val emitted = repository.liveRates(GetShippingRatesParams(originSubDistrict = 2101), {}, { errors += it.code }).toList()
        assertTrue(emitted.isEmpty())
        assertEquals(listOf(400), errors)
    }
}
