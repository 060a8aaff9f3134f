/*
 * Posts one event to the tracker named in the path. The reply is read as Unit, so callers see only
 * success or failure.
 */
package eventservices

import com.skydoves.sandwich.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface EventTrackerService {

    /** The body is a SubmitEventTrackerParams. */
    @POST("tracker/v1/trackers/{trackerId}/events")
    suspend fun sendEvent(
        @Path("trackerId") trackerId: String,
        @Body body: RequestBody
    ): ApiResponse<Unit>
}
