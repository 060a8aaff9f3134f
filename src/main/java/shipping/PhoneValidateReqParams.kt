package shipping

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to empty strings, and nothing here checks the format of requestTime.
 */
data class PhoneValidateReqParams(
	@a_2
	@c_2("request_time")
	val requestTime: String? = "",

	@a_2
	@c_2("request")
	val request: String? = ""

)
