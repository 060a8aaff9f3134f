/*
 * Declares two reads: a flag wrapped in Result, and a UserDetail flow with start, error and
 * optional completion callbacks.
 */
package id.co.lanletec.features.user.domain.repositories

import app.user.model.UserDetail
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    fun isUseLpwaTracking(): Flow<Result<Boolean>>

    fun getUserDetail(
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null
    ): Flow<UserDetail>
}
