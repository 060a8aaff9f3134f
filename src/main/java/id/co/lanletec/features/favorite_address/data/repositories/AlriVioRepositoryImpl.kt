/*
 * Fetches and adds favorite addresses through a remote service, exposing each call as a cold Flow
 * that runs on the IO dispatcher. Fetching merges the caller's query over a default filter and
 * paging, maps the returned DTO list to entities, and emits it once on success. HTTP errors and
 * exceptions go to the onError callback instead of being emitted, so the flow can finish without a
 * value. Adding serializes the params with Gson and emits true only when the response is
 * successful. onStart runs each time a flow is collected, and onComplete exists only for fetching.
 */
package id.co.lanletec.features.favorite_address.data.repositories

import com.google.gson.Gson
import com.skydoves.sandwich.onError
import com.skydoves.sandwich.onException
import com.skydoves.sandwich.suspendOnSuccess
import app.address.AlriVioData as FavoriteAddressData
import id.co.lanletec.core.data.mappers.ErrorMapper
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import inapp.mapper.EntityMapper
import okhttp3.RequestBody.Companion.toRequestBody
import params.FavoriteAddressParams
import id.co.lanletec.features.favorite_address.domain.repositories.AlriVioRepository as FavoriteAddressRepository
import alrivio.AlriVioResponseDTO as AlriVioResponse
import address.FavoriteAddressService

class AlriVioRepositoryImpl(
    private val gson: Gson,
    private val alriVioService: FavoriteAddressService
) : FavoriteAddressRepository {
    override fun getAlriVio(
        queryMap: Map<String, String>,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<List<FavoriteAddressData>> = flow {
        // Default filter and paging; entries from queryMap override them
        val defaultQuery = mutableMapOf(
            "filter_address_type" to "1",
            "limit" to "20",
            "offset" to "0"
        )
        // putAll overwrites matching keys, so a queryMap of {"offset" to "20"} yields limit 20 and
        // offset 20, which is the second page.
        defaultQuery.putAll(queryMap)

        val response = alriVioService.getAlriVio(queryMap = defaultQuery)
        // The suspend variant is needed because emit is a suspending call.
        response.suspendOnSuccess {
            val alriVioDto = data as AlriVioResponse
            emit(alriVioDto.data.map {
                EntityMapper.toEntity(it)
            })
        }

        response.onError(ErrorMapper()) {
            onError.invoke(Failure(statusCode, message))
        }

        response.onException {
            // A null exception message becomes an empty string.
            onError.invoke(Failure(message = message ?: ""))
        }
    }.onStart {
        onStart.invoke()
    }.onCompletion {
        // onCompletion also fires after an error or cancellation, and a null callback is skipped.
        onComplete?.invoke()
    }.flowOn(Dispatchers.IO)

    override fun addAlriVio(
        params: FavoriteAddressParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit
    ): Flow<Boolean> = flow {
        val body = gson.toJson(params).toRequestBody()
        val response = alriVioService.addAlriVio(body)
        response.also {
            if (it.isSuccessful) {
                emit(true)
            } else {
                onError.invoke(Failure(code = it.code(), message = it.message()))
            }
        }
    }.onStart {
        onStart.invoke()
    }.flowOn(Dispatchers.IO)
}
