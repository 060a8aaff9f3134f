/*
 * Wraps the message template API as the quick-reply repository. Each call becomes a cold Flow that
 * runs on the IO dispatcher. Create, update and delete emit true only for a successful HTTP
 * response; otherwise they pass a Failure to onError and finish without emitting. The list and
 * usage calls branch on sandwich ApiResponse types: success data is mapped to domain objects, and
 * error bodies go through ErrorMapper. onStart fires when collection begins, and onComplete, where
 * given, fires once the flow ends, including after onError was called.
 */
package id.co.lanletec.features.quick_reply.data.repositories

import com.google.gson.Gson
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.map
import id.co.lanletec.core.data.mappers.ErrorMapper
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.RequestBody.Companion.toRequestBody
import app.message.api.MessageTemplateApi
import app.quickreply.QuickReply
import app.mapper.ModelMapper
import quickreplyparams.QuickReplyParams
import id.co.lanletec.features.quick_reply.domain.repositories.QuickReplyRepository
import subscription2.SubscriptionRuleUsage
import mappers.mapto

class QuickReplyRepositoryImpl(
    private val gson: Gson,
    private val quickReplyService: MessageTemplateApi,
) : QuickReplyRepository {

    override fun updateQuickReply(
        params: QuickReplyParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
    ): Flow<Boolean> = flow<Boolean> {
        // Gson serializes the whole params object, so its field names become the JSON keys sent to
        // the server.
        val body = gson.toJson(params).toRequestBody()

        val response = quickReplyService.updateTemplate(params.id.toString(), body)
        if (response.isSuccessful) {
            emit(true)
        } else {
            // On failure nothing is emitted, so collectors see an empty flow and learn of the
            // error only through onError.
            onError(Failure(response.code(), response.message()))
        }
    }.onStart { onStart() }.flowOn(Dispatchers.IO)

    override fun getQuickReply(
        queryMap: Map<String, String>,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<List<QuickReply>> = flow<List<QuickReply>> {
        // Defaults request the first page of ten with an empty title filter, and putAll lets
        // queryMap override any of them, e.g. {"page" to "3"} gives limit 10, page 3, title "".
        val options = mutableMapOf("limit" to "10", "page" to "1", "title" to "")
        options.putAll(queryMap)

        when (val response = quickReplyService.getTemplates(options)) {
            is ApiResponse.Success -> {
                // A response without templates is treated as a failure
                val responses = response.data.templates
                    ?.map { ModelMapper.toDomain(it) }
                    ?: throw Throwable()

                println(responses.size)

                emit(responses)
            }
            is ApiResponse.Failure.Error -> {
                // ErrorMapper turns the error response into the status code and message carried by
                // Failure.
                response.let { apiResponse ->
                    val error = apiResponse.map(ErrorMapper())
                    onError(Failure(error.statusCode, error.message))
                }
            }
            is ApiResponse.Failure.Exception -> {
                // Exceptions carry no HTTP status, so only the message is kept, and a null message
                // becomes an empty string.
                onError(Failure(message = response.message ?: ""))
            }
        }
    }.onStart { onStart() }.onCompletion { onComplete?.invoke() }.flowOn(Dispatchers.IO)

    override fun addQuickReply(
        params: QuickReplyParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
    ): Flow<Boolean> = flow<Boolean> {
        val body = gson.toJson(params).toRequestBody()

        val response = quickReplyService.createTemplate(body)
        if (response.isSuccessful) {
            emit(true)
        } else {
            onError(Failure(response.code(), response.message()))
        }
    }.onStart { onStart() }.flowOn(Dispatchers.IO)

    /**
     * Behaves like create and update, but also runs onComplete when the flow ends, whether it
     * succeeded, failed or was cancelled.
     */
    override fun deleteQuickReply(
        params: String,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<Boolean> = flow<Boolean> {
        val response = quickReplyService.deleteTemplate(params)
        if (response.isSuccessful) {
            emit(true)
        } else {
            onError(Failure(response.code(), response.message()))
        }
    }.onStart { onStart() }.onCompletion { onComplete?.invoke() }.flowOn(Dispatchers.IO)

    override fun getRuleUsage(
        onStart: (() -> Unit)?,
        onError: ((Failure) -> Unit)?,
        onComplete: (() -> Unit)?
    ): Flow<SubscriptionRuleUsage> = flow {
        when (val response = quickReplyService.getTemplateUsages()) {
            is ApiResponse.Success -> {
                // If data or the result of mapto is null, the thrown Throwable reaches the
                // collector instead of onError.
                response.data
                    .data
                    ?.let {
                        mapto(it)
                    }
                    ?.also {
                        emit(it)
                    } ?: throw Throwable()
            }
            is ApiResponse.Failure.Error -> {
                response.let { error ->
                    val err = error.map(ErrorMapper())
                    // onError is optional here, so with no handler a server error leaves the flow
                    // empty with no report.
                    onError?.invoke(Failure(err.statusCode, err.message))
                }
            }
            is ApiResponse.Failure.Exception -> {
                onError?.invoke(
                    Failure(
                        message = response.message ?: ""
                    )
                )
            }
        }
    }.onStart { onStart?.invoke() }.onCompletion { onComplete?.invoke() }.flowOn(Dispatchers.IO)

}
