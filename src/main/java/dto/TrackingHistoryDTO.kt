/*
 * Holds one tracking history step parsed by Gson. Missing keys leave empty text or an empty list,
 * and single and multiple image links are separate fields.
 */
package dto

import com.google.gson.annotations.SerializedName

data class TrackingHistoryDTO(
    @SerializedName("date") val date: String = "",
    @SerializedName("desc") val desc: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("code") val code: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("image_urls") val imageUrls: ArrayList<String> = ArrayList()
)
