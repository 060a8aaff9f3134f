/*
 * Fetches catalog products and updates one product through the catalog service, returning cold
 * flows. The list call gets its response first, then on collection turns it into a Result: success
 * bodies are mapped to items, and error and exception responses become failures. The update call
 * sends the request as Gson JSON and emits true on success. On failure it reports a Failure
 * through onError and emits nothing.
 */
package id.co.lanletec.features.catalog.data.repositories

import com.google.gson.Gson
import com.skydoves.sandwich.map
import com.skydoves.sandwich.suspendOnError
import com.skydoves.sandwich.suspendOnException
import com.skydoves.sandwich.suspendOnSuccess
import id.co.lanletec.features.catalog.domain.repositories.CatalogRepository
import id.co.lanletec.core.data.mappers.ErrorMapper
import id.co.lanletec.core.domain.entities.Failure
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import mappers.CatalogProductMapper
import catalog.CatalogProductItem
import okhttp3.RequestBody.Companion.toRequestBody
import app.catalog2.CatalogProductRequest
import app.catalog.GetCatalogProductListRequest
import catalog.CatalogService

class CatalogRepositoryImpl(
    private val gson: Gson,
    private val catalogService: CatalogService
) : CatalogRepository {

    override suspend fun getCatalogProducts(
        request: GetCatalogProductListRequest
    ): Flow<Result<List<CatalogProductItem>>> {
        // This request runs on the caller's dispatcher before the flow exists, because
        // flowOn(Dispatchers.IO) only moves the flow block.
        val response = catalogService.getCatalogProducts(request.toMap())
        // Transform ResponseDto into catalog product list
        return flow {
            response.suspendOnSuccess {
                // A body counts as success if its status equals "success" in any case, or if
                // statusCode is 200, so status "ok" with code 200 still passes.
                if (data.status.lowercase() == "success" || data.statusCode == 200) {
                    // A null data field emits an empty list, not a failure.
                    data.data?.let { response ->
                        val products = CatalogProductMapper.map(response)
                        emit(Result.success(products))
                    } ?: emit(Result.success(emptyList()))
                } else {
                    emit(Result.failure(Throwable(data.error)))
                }
            }.suspendOnError {
                // The error field of the ErrorMapper result becomes the failure message.
                map(ErrorMapper()).run {
                    emit(Result.failure(Throwable(error)))
                }
            }.suspendOnException {
                emit(Result.failure(exception))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * onStart runs on each collection, before the request is sent.
     */
    fun updateCatalogProduct(
        params: CatalogProductRequest,
        onStart: () -> Unit,
        onError: (Failure) -> Unit
    ) = flow {
        val productId = params.productId.toString()
        // toRequestBody(null) sends the JSON with no content type.
        val payload = gson.toJson(params).toRequestBody(null)
        val response = catalogService.updateCatalogProduct(
            productId = productId,
            request = payload
        )

        // For a response outside 200 to 299, the flow completes without emitting.
        if (response.isSuccessful) {
            emit(true)
        } else {
            onError.invoke(
                Failure(
                    response.code(),
                    response.message()
                )
            )
        }
    }.onStart { onStart.invoke() }
}
