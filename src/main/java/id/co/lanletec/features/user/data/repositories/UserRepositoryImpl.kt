/*
 * Wraps UserApi calls in cold flows and turns each API outcome into either a value or a Failure.
 * Tracking status is emitted as a Result, so callers receive both successes and failures in the
 * stream. User detail is emitted only on success, and every failure is reported through the
 * onError callback.
 */
package id.co.lanletec.features.user.data.repositories

import app.user.api.UserApi
import app.user.model.UserDetail
import com.skydoves.sandwich.onError
import com.skydoves.sandwich.onException
import com.skydoves.sandwich.suspendOnError
import com.skydoves.sandwich.suspendOnException
import com.skydoves.sandwich.suspendOnSuccess
import preferences.Preferences
import id.co.lanletec.core.data.mappers.ErrorMapper
import id.co.lanletec.core.domain.entities.Failure
import id.co.lanletec.features.user.data.mappers.UserDetailMapper
import id.co.lanletec.features.user.domain.repositories.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UserRepositoryImpl(
    private val userService: UserApi,
    private val prefs: Preferences,
) : UserRepository {
    /**
     * Each collection emits exactly one Result. On success it carries the tracking flag. On an
     * error response it carries a Failure with the status code and message from ErrorMapper. On an
     * exception it carries a Failure whose message is empty when the exception has none.
     */
    override fun isUseLpwaTracking(): Flow<Result<Boolean>> = flow {
        val response = userService.checkLpwaTracker()

        response.suspendOnSuccess {
            emit(Result.success(data.isUseLpwaTracking))
        }.suspendOnError(ErrorMapper()) {
            val error = Failure(statusCode, message)
            emit(Result.failure(error))
        }.suspendOnException {
            val error = Failure(message = message ?: "")
            emit(Result.failure(error))
        }
    }

    override fun getUserDetail(
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<UserDetail> = flow {
        val response = userService.getUserDetail()

        response.suspendOnSuccess {
            val body = data
            if (body.data != null) {
                val user = UserDetailMapper.map(body.data)
                // The CRM flag is persisted before emitting, so the preference already holds it
                // when the collector receives the user.
                prefs.put("is_crm_registered", user.isCrmRegistered)
                emit(user)
            } else {
                // A successful call without user data is reported with the body's status
                onError(Failure(statusCode = body.statusCode ?: 0, message = body.message ?: ""))
            }
        }.onError(ErrorMapper()) {
            // Error responses and exceptions only call onError and emit nothing, so on failure the
            // flow completes without a value.
            val error = Failure(statusCode, message)
            onError(error)
        }.onException {
            val error = Failure(message = message ?: "")
            onError(error)
        }
    }
}
