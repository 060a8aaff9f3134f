/*
 * Feeds a 422 error response through the call extension and checks that the flow emits exactly one
 * failed Result whose message is the error field of the body.
 */
package id.co.lanletec.core.utils

import api.response.ResponseDto
import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class DataUtilsTest {
    @Test
    fun errorResponseFailsWithTheBodysErrorText() = runBlocking {
        val body = """{"status":"FAILED","status_code":422,"message":"m","error":"weight too low"}""".toResponseBody()
        val response: ApiResponse<ResponseDto<Any>> = ApiResponse.Failure.Error(Response.error(422, body))
        val results = response.call { it.data }.toList()
        assertEquals(1, results.size)
        // The body's message field holds m, so a pass shows that error, not message, becomes the
        // exception text.
        assertEquals("weight too low", results[0].exceptionOrNull()?.message)
    }
}
