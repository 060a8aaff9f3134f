/*
 * Coroutine form of the three-way response handler: success, error response and exception. Each
 * hook takes a Continuation, so it runs as a suspend function and may suspend before it completes.
 */
package app.response.callback;

import com.skydoves.sandwich.ApiResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendResponseCallback<T> implements com.skydoves.sandwich.operators.SandwichOperator{
    public abstract Object onSuccessSuspend(ApiResponse.Success<T> apiResponse, Continuation<? super Unit> continuation);

    public abstract Object onErrorSuspend(ApiResponse.Failure.Error<T> apiErrorResponse, Continuation<? super Unit> continuation);

    public abstract Object onExceptionSuspend(ApiResponse.Failure.Exception<T> apiExceptionResponse, Continuation<? super Unit> continuation);

}
