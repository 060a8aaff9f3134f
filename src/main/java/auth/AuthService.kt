package auth

import api.response.ResponseDto
import app.auth.AuthDTO
import com.skydoves.sandwich.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {

    /** The body is {"refresh_token": …}; the answer holds a new token pair. */
    @POST("auth/v1/refresh-token")
    suspend fun refreshToken(
        @Body body: RequestBody
    ): ApiResponse<ResponseDto<AuthDTO?>>
}
