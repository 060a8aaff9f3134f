package shipping

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Weight is Double but dimensions are Int, and typeId defaults to 0 rather than 1.
 */
data class PackageParams(
	@a_2
	@c_2("description")
	val description: String? = "",

	@a_2
	@c_2("weight")
	val weight: Double? = 0.0,

	@a_2
	@c_2("height")
	val height: Int? = 0,

	@a_2
	@c_2("length")
	val length: Int? = 0,

	@a_2
	@c_2("width")
	val width: Int? = 0,

	@a_2
	@c_2("price")
	val price: Int? = 0,

	@a_2
	@c_2("type_id")
	val typeId: Int? = 0
)
