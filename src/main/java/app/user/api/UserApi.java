/*
 * Declares two GET endpoints on the user service, one for user details and one for the tracker
 * check. Both are suspend calls that return an ApiResponse.
 */
package app.user.api;

import app.dto.LpwaTrackingDTO;
import app.dto.UserDetailResponseDTO;

import com.skydoves.sandwich.ApiResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface UserApi {


    @GET("user/v1/detail")
    Object getUserDetail(
            Continuation<? super ApiResponse<UserDetailResponseDTO>> continuation);

    @GET("user/v1/lp-info/check-lpwa-tracker")
    Object checkLpwaTracker(
            Continuation<? super ApiResponse<LpwaTrackingDTO>> continuation);
}
