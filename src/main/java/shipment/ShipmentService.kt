package shipment

import api.response.ResponseDto
import app.shipping.ResponseRatesCodDTO
import com.skydoves.sandwich.ApiResponse
import ij.CourierServiceDTO
import ij.LocationDataDTO
import ij.PickUpTimeDataDTO
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Shipping rates, COD rates, location search and pick-up times. Each map is a params class's
 * toMap(), sent as query parameters.
 */
interface ShipmentService {

    /** data maps each rate group (e.g. "reguler") to its couriers. */
    @GET("shipping/v1/rates")
    suspend fun checkShippingRates(
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<ResponseDto<Map<String, CourierServiceDTO>?>>

    @GET("shipping/v1/rates/cod")
    suspend fun checkShippingRatesCod(
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<ResponseDto<ResponseRatesCodDTO<Any>>>

    @GET("shipping/v1/locations")
    suspend fun getLocations(
        @Query("keyword") keyword: String
    ): ApiResponse<ResponseDto<LocationDataDTO?>>

    @GET("shipping/v1/pickup-times")
    suspend fun getPickUpTimes(
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<ResponseDto<List<PickUpTimeDataDTO>?>>
}
