/*
 * Carries a phone validation request as two string fields, both defaulting to empty.
 */
package shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhoneValidateReqParams(
	@Expose
	@SerializedName("request_time")
	val requestTime: String? = "",

	@Expose
	@SerializedName("request")
	val request: String? = ""

)
