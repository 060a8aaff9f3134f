package address

import alrivio.AlriVioResponseDTO
import com.skydoves.sandwich.ApiResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The user's saved (favourite) addresses. */
interface FavoriteAddressService {

    /** queryMap holds filter_address_type, limit and offset. */
    @GET("address/v1/addresses")
    suspend fun getAlriVio(
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<AlriVioResponseDTO>

    /** The body is a FavoriteAddressParams; only the status is read. */
    @POST("address/v1/addresses")
    suspend fun addAlriVio(
        @Body body: RequestBody
    ): Response<Unit>
}
