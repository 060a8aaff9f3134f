/*
 * Retrofit API that looks up one shipment's tracking by its AWB number, which fills the path.
 */
package tracking

import api.response.ResponseDto
import com.skydoves.sandwich.ApiResponse
import dto.TrackingDataDTO
import retrofit2.http.GET
import retrofit2.http.Path

interface TrackingService {

    @GET("tracking/v1/awb/{awb}")
    suspend fun trackAwb(
        @Path("awb") awb: String
    ): ApiResponse<ResponseDto<TrackingDataDTO?>>
}
