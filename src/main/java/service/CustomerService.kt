package service

import ai.CustomerDetailResponseDTO
import ai.CustomerListDTO
import api.response.ResponseDto
import com.skydoves.sandwich.ApiResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** CRM customers of the user's WhatsApp devices. */
interface CustomerService {

    /** The body is {"deviceKey": …}; only the status is read. */
    @POST("crm/v1/customers/sync")
    suspend fun syncContacts(
        @Body body: RequestBody
    ): Response<Unit>

    /** queryMap holds q, devicePhoneNumber, sortBy, sortDirection and pageSize. */
    @GET("crm/v1/customers")
    suspend fun getCustomers(
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<ResponseDto<CustomerListDTO?>>

    @GET("crm/v1/customers/{id}")
    suspend fun getCustomerById(
        @Path("id") id: String
    ): ApiResponse<ResponseDto<CustomerDetailResponseDTO?>>
}
