/*
 * Resets a state flow to ApiResult.Empty, replacing whatever value collectors last saw.
 */
package id.co.lanletec.core.utils

import id.co.lanletec.core.data.remote.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow

inline fun setEmptyState(state: MutableStateFlow<ApiResult<Any>>) {
    state.value = ApiResult.Empty()
}
