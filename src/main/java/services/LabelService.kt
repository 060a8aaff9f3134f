package services

import ai.DeviceListDTO
import ai.LabelListDTO
import api.response.ResponseDto
import com.skydoves.sandwich.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** CRM labels and the WhatsApp devices they belong to. */
interface LabelService {

    @GET("crm/v1/devices")
    suspend fun getDevices(): ApiResponse<ResponseDto<DeviceListDTO?>>

    /** queryMap is a GetLabelsByCustomerParams' toMap(). */
    @GET("crm/v1/labels")
    suspend fun getLabelsByCustomer(
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<ResponseDto<LabelListDTO?>>

    /** The body is {"link": [{"customerId", "labelKey"}]}. */
    @POST("crm/v1/labels/link")
    suspend fun linkLabel(
        @Body body: RequestBody
    ): ApiResponse<Unit>

    /** Same body as linkLabel. */
    @POST("crm/v1/labels/unlink")
    suspend fun unLinkLabel(
        @Body body: RequestBody
    ): ApiResponse<Unit>
}
