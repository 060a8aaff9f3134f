/*
 * Checks order-flow view models and the contact form screen against the backend from startBackend.
 * A saved receiver address comes back with a postal code, a landline-style number fails phone
 * validation, and the catalog lists newest first. A favourite receiver submitted from the form
 * lands in the draft and opens the product picker. Koin is stopped both before and after each
 * test, so each startBackend begins with no context left over. orders builds an
 * OrderRepositoryImpl on Koin's services and on the order DAO of a newly created AppDatabase.
 */
package id.co.lanletec.features.order

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.address.AlriVioData
import app.courier.CreateOrderLog
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.core.data.local.AppDatabase
import id.co.lanletec.features.order.presentation.screens.address.OrderContactFormScreen
import id.co.lanletec.features.order.presentation.viewmodels.BuyerScoreViewModel
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import tracking.AnalyticsTracker
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.catalog.data.repositories.CatalogRepositoryImpl
import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel
import id.co.lanletec.features.favorite_address.data.repositories.AlriVioRepositoryImpl
import id.co.lanletec.features.favorite_address.presentation.viewmodels.AlriVioViewModel
import id.co.lanletec.features.order.data.repositories.OrderRepositoryImpl
import id.co.lanletec.features.order.presentation.viewmodels.PhoneValidateViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pagination.PaginationParams
import params.FavoriteAddressParams
import stub.CatalogStub
import stub.PhoneValidateStub
import stub.awaitMain
import stub.composeRoot
import stub.startBackend

@RunWith(RobolectricTestRunner::class)
class OrderAddressProductTest {
    @Before
    @After
    fun tearDown() = stopKoin()

    /**
     * Each call creates its own AppDatabase, so a test whose writes and reads must meet shares one
     * repository from a single call.
     */
    private fun orders(koin: Koin) =
        OrderRepositoryImpl(koin.get(), koin.get(), AppDatabase.create(RuntimeEnvironment.getApplication()).createOrderDao())

    @Test
    fun addedReceiverAddressIsListedWithItsPostalCode() {
        val (koin, _) = startBackend("seller")
        val vm = AlriVioViewModel(AlriVioRepositoryImpl(koin.get(), koin.get()), orders(koin))
        vm.addAlriVio(FavoriteAddressParams(name = "Rumah", address = "Jl. Melati 5", subDistrictId = 1102, msisdn = "62812345678", contactName = "Sari", typeId = 2))
        vm.setPaginationParams(PaginationParams(filterAddressType = 2))
        var listed: List<AlriVioData>? = null
        // getAlriVio runs again on each poll until a Success with at least one address appears, so
        // an early empty result does not end the wait.
        awaitMain {
            vm.getAlriVio()
            listed = (vm.addressListFlow.value as? ApiResult.Success)?.data?.toList()?.takeIf { it.isNotEmpty() }
            listed != null
        }
        val address = listed!!.single()
        // The params carry no postal code, so the one checked here comes with the listing for
        // sub-district 1102.
        assertEquals("10310", address.postalCode)
        assertEquals("Sari", address.contactName)
    }

    @Test
    fun phoneThatIsNoMobileNumberIsNotWhatsappActive() {
        val (koin, prefs) = startBackend("seller")
        prefs.put("phone_validate_key", PhoneValidateStub.key)
        val vm = PhoneValidateViewModel(prefs, orders(koin))
        vm.phoneValidate("0215551234")
        awaitMain { vm.state.value is ApiResult.Success }
        val phone = (vm.state.value as ApiResult.Success).data.single()
        // The leading 0 is replaced by 62, and the number is reported as not active.
        assertEquals("62215551234", phone.phoneNumber)
        assertFalse(phone.isWhatsappActive)
    }

    @Test
    fun catalogListsTheSellersProductsNewestFirst() {
        val (koin, _) = startBackend("seller")
        // Kaos is added first and Sepatu second, and the expected order below reverses that.
        CatalogStub.add("seller", CatalogStub.Product("Kaos", 0.5, packagePrice = 75000))
        CatalogStub.add("seller", CatalogStub.Product("Sepatu", 800.0, weightUnitId = 2))
        val vm = CatalogProductViewModel(CatalogRepositoryImpl(koin.get(), koin.get()), orders(koin))
        vm.getProductsList()
        awaitMain { vm.products.value is ApiResult.Success }
        val products = (vm.products.value as ApiResult.Success).data
        assertEquals(listOf("Sepatu", "Kaos"), products.map { it.packageDesc })
        // 800 with weightUnitId 2 is shown in grams as 800 gr.
        assertEquals("800 gr", products[0].weightString)
    }

    /** A receiver taken from the favourites goes into the draft with its contact, then the product list opens for it. */
    @Test
    fun receiverContactFromFavouritesGoesIntoTheDraftAndOpensTheProductList() {
        val (koin, prefs) = startBackend("seller")
        prefs.put("phone_validate_key", PhoneValidateStub.key)
        val orders = orders(koin)
        // This log supplies the draft key that the receiver is later read under, through
        // getLatestLog.
        runBlocking { orders.insertLog(CreateOrderLog(prevRoute = "create-order", currentRoute = "create-order/contact-address-form", shipmentType = "REGULAR")) }
        // A type 2 receiver address from the favourites, with its number given without a country
        // prefix.
        val favourite = AlriVioData(id = 7, address = "Jl. Melati 5", subDistrictId = 1102, msisdn = "812345678", contactName = "Sari", typeId = 2)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            // The product-picker route has empty content and is registered only so that navigating
            // to it succeeds and its arguments can be read.
            NavHost(nav, "form") {
                composable("form") {
                    OrderContactFormScreen(
                        navController = nav, filterAddressType = FilterAddressType.RECEIVER, alriVioData = favourite,
                        alriVioViewModel = AlriVioViewModel(AlriVioRepositoryImpl(koin.get(), koin.get()), orders),
                        orderViewModel = OrderViewModel(orders, AnalyticsTracker.getInstance()),
                        buyerScoreViewModel = BuyerScoreViewModel(prefs, orders), phoneValidateViewModel = PhoneValidateViewModel(prefs, orders),
                    )
                }
                composable("create-order/product-picker?addressId={addressId}&destinationSubDistrict={destinationSubDistrict}") {}
            }
        }
        // Each poll looks for a clickable Next in the merged tree and clicks it once found; the
        // block is true only after a click, so Next is pressed once.
        awaitMain {
            composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Next" } == true && SemanticsActions.OnClick in n.config }
                ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() } != null
        }
        // Navigation does not finish at the click, so the route is awaited.
        awaitMain { nav.currentDestination?.route?.startsWith("create-order/product-picker") == true }

        // Reads the receiver back under the draft key of the latest log, the one inserted above.
        val receiver = runBlocking { orders.getReceiverAddress(orders.getLatestLog().draftKey) }!!
        assertEquals("Sari" to "Jl. Melati 5", receiver.contactName to receiver.address)
        // The route argument carries the favourite's sub-district id as a string.
        assertEquals("1102", nav.currentBackStackEntry!!.arguments!!.getString("destinationSubDistrict"))
    }
}
