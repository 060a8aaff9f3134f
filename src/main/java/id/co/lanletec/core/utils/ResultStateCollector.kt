/*
 * Is passed to a flow's collect to feed a MutableStateFlow, where each emission replaces the
 * previous state instead of queueing behind it.
 */
package id.co.lanletec.core.utils

import id.co.lanletec.core.data.remote.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Publishes each collected Result as an ApiResult state.
class ResultStateCollector<T>(state: MutableStateFlow<ApiResult<T>>) : FlowCollector<Result<T>> {
    private val stateTarget = state

    override suspend fun emit(value: Result<T>) {
        // A failure's throwable goes through toFailure, so the Error state always holds a Failure.
        stateTarget.value = value.fold(
            onSuccess = { ApiResult.Success(it) },
            onFailure = { ApiResult.Error(it.toFailure()) }
        )
    }
}
