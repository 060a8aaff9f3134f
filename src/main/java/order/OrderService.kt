package order

import api.response.ResponseDto
import app.dto.AddressDto
import app.dto.CountDto
import app.dto.PackageResponse
import app.dto.StatusResponse
import com.skydoves.sandwich.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface OrderService {

    /** The body is a CreateShipmentRequestParams; data holds one created shipment per detail. */
    @POST("order/v1/shipments")
    suspend fun createShipment(
        @Body body: RequestBody
    ): ApiResponse<ResponseDto<List<AddressDto>?>>

    /** The body is a CreateShipmentCodRequestParams. */
    @POST("order/v1/shipments/cod")
    suspend fun createShipmentCod(
        @Body body: RequestBody
    ): ApiResponse<ResponseDto<List<AddressDto>?>>

    @GET("order/v1/limit")
    suspend fun getOrderLimit(): ApiResponse<ResponseDto<PackageResponse?>>

    /** queryMap is a BuyerScoreParams' toMap(). */
    @GET("order/v1/buyer-score")
    suspend fun getBuyerScore(
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<ResponseDto<CountDto?>>

    /** The body is a PhoneValidateReqParams. */
    @POST("order/v1/phone-validate")
    suspend fun phoneValidate(
        @Header("request_time") requestTime: String,
        @Body body: RequestBody
    ): ApiResponse<ResponseDto<List<StatusResponse>>>
}
