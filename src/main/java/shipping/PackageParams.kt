/*
 * Describes a package for a shipping request, serialized by Gson under the annotated keys.
 */
package shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Weight is a Double, but height, length and width are whole-number Ints.
 */
data class PackageParams(
	@Expose
	@SerializedName("description")
	val description: String? = "",

	@Expose
	@SerializedName("weight")
	val weight: Double? = 0.0,

	@Expose
	@SerializedName("height")
	val height: Int? = 0,

	@Expose
	@SerializedName("length")
	val length: Int? = 0,

	@Expose
	@SerializedName("width")
	val width: Int? = 0,

	@Expose
	@SerializedName("price")
	val price: Int? = 0,

	@Expose
	@SerializedName("type_id")
	val typeId: Int? = 0
)
