/*
 * Lets Retrofit service methods return Call<ApiResponse<T>> or Deferred<ApiResponse<T>>. Retrofit
 * asks get about each method's return type, and get unwraps two layers of generics to find T. It
 * then builds the matching sandwich adapter on the factory's coroutine scope. Any other shape
 * yields null, so Retrofit moves on to its next factory.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // sandwich keeps its adapters internal

package app.network.adapter

import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.adapters.internal.ApiResponseCallAdapter
import com.skydoves.sandwich.adapters.internal.ApiResponseDeferredCallAdapter
import com.skydoves.sandwich.SandwichInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Call adapter factory with [ApiResponseCallAdapter].
 */
class ApiResponseCallAdapterFactory private constructor(
    private val coroutineScope: CoroutineScope
) : CallAdapter.Factory() {

    /**
     * The constructor is private, so create is the only way to get a factory; called without an
     * argument, it uses SandwichInitializer.sandwichScope.
     */
    companion object {
        /**
         * Creates a factory whose adapters use the given [coroutineScope].
         */
        fun create(
            coroutineScope: CoroutineScope = SandwichInitializer.sandwichScope,
        ): ApiResponseCallAdapterFactory {
            return ApiResponseCallAdapterFactory(coroutineScope)
        }
    }

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        return when (getRawType(returnType)) {
            Call::class.java -> {
                // Example: for Call<ApiResponse<User>>, callType is ApiResponse<User> and
                // resultType below is User. A raw Call with no type argument fails this cast with
                // ClassCastException.
                val callType = getParameterUpperBound(0, returnType as ParameterizedType)
                when (getRawType(callType)) {
                    ApiResponse::class.java -> {
                        val resultType = getParameterUpperBound(0, callType as ParameterizedType)
                        ApiResponseCallAdapter(resultType, coroutineScope)
                    }
                    else -> null
                }
            }
            // Same two-step unwrapping for Deferred<ApiResponse<T>>, producing the deferred
            // adapter instead.
            Deferred::class.java -> {
                val deferredType = getParameterUpperBound(0, returnType as ParameterizedType)
                when (getRawType(deferredType)) {
                    ApiResponse::class.java -> {
                        val resultType = getParameterUpperBound(0, deferredType as ParameterizedType)
                        ApiResponseDeferredCallAdapter<Type>(
                            resultType,
                            coroutineScope
                        )
                    }
                    else -> null
                }
            }
            else -> null
        }
    }
}
