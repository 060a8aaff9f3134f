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
import androidx.navigation.compose.rememberNavController
import app.network.adapter.ApiResponseCallAdapterFactory
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import id.co.lanletec.R
import id.co.lanletec.consts.LocationType
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.shipping_rates.data.repositories.ShippingRatesRepositoryImpl
import id.co.lanletec.features.shipping_rates.presentation.screens.LocationSearchKeyboardScreen
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.CheckShippingRatesViewModel
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.LocationSearchViewModel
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import preferences.Preferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shipment.ShipmentService
import shipping2.GetPickUpTimeParams
import shipping2.GetShippingRatesParams
import stub.StubBackend
import subscription.SubscriptionService

@RunWith(RobolectricTestRunner::class)
class ShippingRatesTest {
    // The services as the app's network module builds them, against the stand-in on this machine.
    private val retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
        .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
        .baseUrl(StubBackend.start() + "/courier/")
        .build()
    private val repository = ShippingRatesRepositoryImpl(retrofit.create(ShipmentService::class.java))
    private var activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private var search = LocationSearchViewModel(repository)

    // The location list takes the screen's search view model from Koin, as in the program.
    private val searchModule = module { viewModel { search } }

    init {
        if (GlobalContext.getOrNull() == null) startKoin { }
        loadKoinModules(searchModule)
    }

    @After
    fun unload() = unloadKoinModules(searchModule)

    private fun newForm() = CheckShippingRatesViewModel(
        Preferences(activity), Gson(), SubscriptionRepositoryImpl(Gson(), retrofit.create(SubscriptionService::class.java))
    )

    /** Shows the location search screen with [keyword] typed, once its list has loaded. */
    private fun searchScreen(form: CheckShippingRatesViewModel, type: LocationType, keyword: String): List<SemanticsNode> {
        search = LocationSearchViewModel(repository)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            EverboardTheme {
                LocationSearchKeyboardScreen(
                    navController = rememberNavController(), type = type, initialValue = keyword,
                    locationSearchViewModel = search, checkShippingRatesViewModel = form,
                )
            }
        }
        val until = System.currentTimeMillis() + 10_000
        while (search.results.value !is ApiResult.Success && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Taps the search result whose text starts with [name]. */
    private fun List<SemanticsNode>.pick(name: String) {
        val row = first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { child -> child.texts().any { it.startsWith(name) } }
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun formTakesLocationsPickedBySearchAndAWeight() = runBlocking {
        val form = newForm()
        searchScreen(form, LocationType.ORIGIN, "bandung wetan").pick("Bandung Wetan")
        searchScreen(form, LocationType.DESTINATION, "surabaya").pick("Genteng")
        assertEquals("Bandung Wetan, Kota Bandung, Jawa Barat", form.origin.value?.name)
        assertEquals("Genteng, Kota Surabaya, Jawa Timur", form.destination.value?.name)

        form.setWeight("")
        assertEquals(false, form.canSubmit.value)
        form.setWeight("2")
        assertEquals(true, form.canSubmit.value)

        val rates = repository.liveRates(form.shipment.value, {}, {}).first()
        assertEquals(listOf("Reguler", "Express", "Trucking", "Cargo"), rates.map { it.name })
        assertEquals(2, rates.first().couriers.first().weight)
        // The picked origin is there again the next time the form opens.
        val next = newForm()
        next.restoreOrigin()
        assertEquals(form.origin.value, next.origin.value)
    }

    @Test
    fun unknownPlaceShowsLocationNotFound() {
        val texts = searchScreen(newForm(), LocationType.ORIGIN, "atlantis").flatMap { it.texts() }
        assertTrue(texts.contains(activity.getString(R.string.message_location_not_found)))
    }

    @Test
    fun ratesGrowWithWeightAndCodRatesAndPickUpTimesComeFromTheStandIn() = runBlocking {
        val params = GetShippingRatesParams(weight = 2.0, originSubDistrict = 2101, destinationSubDistrict = 5101)
        val jne = repository.liveRates(params, {}, {}).first().first().couriers.first { it.courierName == "JNE" }
        val heavier = repository.liveRates(params.copy(weight = 5.0), {}, {}).first().first().couriers.first { it.courierName == "JNE" }
        assertTrue(heavier.price > jne.price)

        val cod = repository.cachedRates(params.copy(cod = true, itemPrice = 150_000), {}, {}).first()
        assertEquals(listOf("Reguler", "Express", "Cargo"), cod.map { it.name })
        assertTrue(cod.flatMap { it.couriers }.all { it.codFee > 0 && it.codPrice == 150_000 && it.isCodAvailable })

        val days = repository.fetchPickUpTimes(GetPickUpTimeParams(jne.logisticId, jne.rateId)).first().getOrThrow()
        assertTrue(days.isNotEmpty() && days.all { day -> day.pickupTimes.isNotEmpty() && day.pickupTimes.all { it.condition } })
    }

    @Test
    fun ratesWithoutDestinationReportAnError() = runBlocking {
        val errors = mutableListOf<Int>()
        val emitted = repository.liveRates(GetShippingRatesParams(originSubDistrict = 2101), {}, { errors += it.code }).toList()
        assertTrue(emitted.isEmpty())
        assertEquals(listOf(400), errors)
    }
}
