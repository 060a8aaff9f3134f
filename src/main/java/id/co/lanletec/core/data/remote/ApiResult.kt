package id.co.lanletec.core.data.remote

import id.co.lanletec.core.domain.entities.Failure

/**
 * The state of one remote call as the screens see it.
 */
sealed class ApiResult<out T> {

    // Nothing requested yet.
    open class Initial<out T> : ApiResult<T>()

    // Loading is the idle state the view models start in and return to (Idle its other name);
    // Empty is a call in flight.
    open class Idle<out T> : Initial<T>()

    class Loading<out T> : Idle<T>()

    class Empty<out T> : ApiResult<T>()

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error<out T>(val failure: Failure) : ApiResult<T>()

    fun asSuccess(): Success<T>? = this as? Success<T>

    fun errorOrNull(): Error<T>? = this as? Error<T>
}
