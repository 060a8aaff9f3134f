/*
 * Abstract handler that splits a Sandwich ApiResponse into three cases: success, error response
 * and thrown exception. Subclasses must supply all three.
 */
package app.response.callback;

import com.skydoves.sandwich.ApiResponse;

public abstract class ResponseCallback<T> implements com.skydoves.sandwich.operators.SandwichOperator{

    public abstract void onSuccess(ApiResponse.Success<T> apiResponse);
    public abstract void onError(ApiResponse.Failure.Error<T> apiErrorResponse);
    public abstract void onException(ApiResponse.Failure.Exception<T> apiExceptionResponse);
}
