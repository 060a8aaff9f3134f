package subscription

import api.response.ResponseDto
import com.skydoves.sandwich.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The user's plan (paid services and free-plan rules) and the usage of each plan rule.
 */
interface SubscriptionService {

    /** queryMap may hold "rule_key" to ask for one rule only. */
    @GET("subscription/v1/rule-usages")
    suspend fun getSubscriptionRuleUsage(
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<ResponseDto<List<SubscriptionRuleUsageDTO>?>>

    @GET("subscription/v1/users")
    suspend fun getSubscriptionUsers(): ApiResponse<ResponseDto<SubscriptionUserDTO?>>

    /** The body is an IncreaseUsageParams; a rule already at its limit is refused. */
    @POST("subscription/v1/rule-usages/increase")
    suspend fun increaseSubscriptionRuleUsage(
        @Body body: RequestBody
    ): ApiResponse<ResponseDto<SubscriptionRuleUsageDTO?>>
}
