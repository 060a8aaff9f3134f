package id.co.lanletec.features.shipping_rates

import android.os.Looper
import app.network.adapter.ApiResponseCallAdapterFactory
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import delivery.Location
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.shipping_rates.data.repositories.ShippingRatesRepositoryImpl
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.LocationSearchViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shipment.ShipmentService
import shipping2.GetPickUpTimeParams
import shipping2.GetShippingRatesParams
import stub.StubBackend

@RunWith(RobolectricTestRunner::class)
class ShippingRatesTest {
    // The service as the app's network module builds it, against the stand-in on this machine.
    private val repository = ShippingRatesRepositoryImpl(
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .baseUrl(StubBackend.start() + "/courier/")
            .build().create(ShipmentService::class.java)
    )

    private fun search(keyword: String): ApiResult<List<Location>> {
        val viewModel = LocationSearchViewModel(repository)
        viewModel.setKeyword(keyword)
        viewModel.findLocations()
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.results.value !is ApiResult.Success && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.results.value
    }

    @Test
    fun pickedLocationsGiveRegularAndCodRatesAndPickUpTimes() = runBlocking {
        val origin = (search("bandung wetan") as ApiResult.Success).data.single()
        val destination = (search("surabaya") as ApiResult.Success).data.single()
        val params = GetShippingRatesParams(weight = 2.0, originSubDistrict = origin.subDistrictId, destinationSubDistrict = destination.subDistrictId)

        val regular = repository.liveRates(params, {}, {}).first()
        assertEquals(listOf("Reguler", "Express", "Trucking", "Cargo"), regular.map { it.name })
        val jne = regular.first().couriers.first { it.courierName == "JNE" }
        val heavier = repository.liveRates(params.copy(weight = 5.0), {}, {}).first().first().couriers.first { it.courierName == "JNE" }
        assertTrue(heavier.price > jne.price)

        val cod = repository.cachedRates(params.copy(cod = true, itemPrice = 150_000), {}, {}).first()
        assertEquals(listOf("Reguler", "Express", "Cargo"), cod.map { it.name })
        assertTrue(cod.flatMap { it.couriers }.all { it.codFee > 0 && it.codPrice == 150_000 && it.isCodAvailable })

        val days = repository.fetchPickUpTimes(GetPickUpTimeParams(jne.logisticId, jne.rateId)).first().getOrThrow()
        assertTrue(days.isNotEmpty() && days.all { day -> day.pickupTimes.isNotEmpty() && day.pickupTimes.all { it.condition } })
    }

    @Test
    fun unknownPlaceFindsNoLocation() {
        assertEquals(ApiResult.Success(emptyList<Location>()), search("atlantis"))
    }

    @Test
    fun ratesWithoutDestinationReportAnError() = runBlocking {
        val errors = mutableListOf<Int>()
        val emitted = repository.liveRates(GetShippingRatesParams(originSubDistrict = 2101), {}, { errors += it.code }).toList()
        assertTrue(emitted.isEmpty())
        assertEquals(listOf(400), errors)
    }
}
