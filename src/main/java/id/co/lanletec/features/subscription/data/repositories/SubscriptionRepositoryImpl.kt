/*
 * Fetches subscription rule usage and subscription users from the subscription service and posts
 * usage increments, exposing each call as a cold Flow. Every method follows one pattern: one
 * service call per collection, a successful body is mapped with mapto (or compared with 200) and
 * emitted, and HTTP errors or exceptions go to onError instead of being emitted. onStart fires
 * before the request, and onCompletion fires after the flow ends, whether or not it emitted.
 * Because these callbacks sit upstream of flowOn(Dispatchers.IO), they run on the IO dispatcher,
 * not on the collector's.
 */
package id.co.lanletec.features.subscription.data.repositories

import com.google.gson.Gson
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.map
import subscription2.SubscriptionRuleUsage
import subscription2.SubscriptionUser
import id.co.lanletec.core.data.mappers.ErrorMapper
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mappers.mapto
import okhttp3.RequestBody.Companion.toRequestBody
import params.IncreaseUsageParams
import id.co.lanletec.features.subscription.domain.repositories.SubscriptionRepository
import subscription.SubscriptionService

/**
 * Holds the Gson instance only to serialise the request body for the increase call.
 */
class SubscriptionRepositoryImpl(
    private val gson: Gson,
    private val subscriptionService: SubscriptionService,
) : SubscriptionRepository {

    override fun getSubscriptionRuleUsage(
        queryMap: Map<String, String>,
        onStart: (() -> Unit)?,
        onError: ((Failure) -> Unit)?,
        onComplete: (() -> Unit)?,
    ): Flow<List<SubscriptionRuleUsage>> = flow {
        // A Success whose data is null throws a bare Throwable, which ends the flow with an error
        // that reaches the collector and onCompletion but not onError. Failures instead complete
        // normally with nothing emitted.
        when (val response =
            subscriptionService.getSubscriptionRuleUsage(queryMap = queryMap)) {
            is ApiResponse.Success -> emit(
                response.data.data?.map { mapto(it) }
                    ?: throw Throwable()
            )
            is ApiResponse.Failure.Error -> response.map(ErrorMapper()).let { error ->
                onError?.invoke(Failure(error.statusCode, error.message))
            }
            is ApiResponse.Failure.Exception -> onError?.invoke(Failure(message = response.message ?: ""))
        }
    }
        .onStart { onStart?.invoke() }
        .onCompletion { onComplete?.invoke() }
        .flowOn(Dispatchers.IO)

    override fun increaseSubscriptionRuleUsage(
        params: IncreaseUsageParams,
        onStart: (() -> Unit)?,
        onError: ((Failure) -> Unit)?,
        onComplete: (() -> Unit)?,
    ): Flow<Boolean> = flow {
        // params is sent as a JSON request body. True is emitted only when the body's statusCode
        // is exactly 200, so a 201 yields false.
        when (val response = subscriptionService.increaseSubscriptionRuleUsage(
            body = gson.toJson(params).toRequestBody()
        )) {
            is ApiResponse.Success -> emit(response.data.statusCode == 200)
            is ApiResponse.Failure.Error -> response.map(ErrorMapper()).let { error ->
                onError?.invoke(Failure(error.statusCode, error.message))
            }
            is ApiResponse.Failure.Exception -> onError?.invoke(Failure(message = response.message ?: ""))
        }
    }
        .onStart { onStart?.invoke() }
        .onCompletion { onComplete?.invoke() }
        .flowOn(Dispatchers.IO)

    override fun getSubscriptionUsers(
        refresh: Boolean,
        onStart: (() -> Unit)?,
        onError: ((Failure) -> Unit)?,
        onComplete: (() -> Unit)?,
    ): Flow<SubscriptionUser> = flow {
        // Emits one mapped SubscriptionUser, and the same null-data rule as the rule-usage call
        // applies.
        when (val response =
            subscriptionService.getSubscriptionUsers()) {
            is ApiResponse.Success -> emit(
                mapto(
                    response.data.data ?: throw Throwable()
                )
            )
            is ApiResponse.Failure.Error -> response.map(ErrorMapper()).let { error ->
                onError?.invoke(Failure(error.statusCode, error.message))
            }
            is ApiResponse.Failure.Exception -> onError?.invoke(Failure(message = response.message ?: ""))
        }
    }
        .onStart { onStart?.invoke() }
        .onCompletion { onComplete?.invoke() }
        .flowOn(Dispatchers.IO)
}
