package id.co.lanletec.core.utils;

import id.co.lanletec.core.data.remote.ApiResult;
import id.co.lanletec.core.domain.entities.Failure;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

// Publishes each collected Result as an ApiResult state.
public final class ResultStateCollector<T> implements FlowCollector {
   /**
    * Only written by emit; every collected item replaces the whole state.
    */
   final MutableStateFlow<ApiResult<T>> stateTarget;

   public ResultStateCollector(MutableStateFlow<ApiResult<T>> stateTarget) {
      this.stateTarget = stateTarget;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      Result result = (Result) value;
      MutableStateFlow<ApiResult<T>> target;
      ApiResult newState;
      if (Result.isSuccess_impl(result.unbox_impl())) {
         target = this.stateTarget;
         Object data = result.unbox_impl();
         // Cannot throw here, because the value was just checked to be a success.
         ResultKt.throwOnFailure(data);
         newState = new ApiResult.Success<>(data);
      } else {
         target = this.stateTarget;
         Throwable error = Result.exceptionOrNull_impl(result.unbox_impl());
         Failure failure;
         // When there is no throwable, or toFailure yields null, a default Failure is used, so
         // every failure still publishes an error state.
         if (error == null || (failure = ThrowableUtilsKt.toFailure(error)) == null) {
            failure = new Failure(0, null, 3, null);
         }
         newState = new ApiResult.Error<>(failure);
      }

      // StateFlow drops a state equal to the current one, so repeated equal results notify
      // collectors only once.
      target.setValue(newState);
      return Unit.INSTANCE;
   }
}
