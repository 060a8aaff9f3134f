package dto

import com.google.gson.annotations.SerializedName as c_2

/**
 * imageUrl and imageUrls are independent, so either may be empty while the other is set.
 */
data class TrackingHistoryDTO(
    @c_2("date") val date: String = "",
    @c_2("desc") val desc: String = "",
    @c_2("status") val status: String = "",
    @c_2("code") val code: String = "",
    @c_2("image_url") val imageUrl: String = "",
    @c_2("image_urls") val imageUrls: ArrayList<String> = ArrayList()
)
