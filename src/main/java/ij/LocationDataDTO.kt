/*
 * Holds the "locations" array of a response, which stays empty when the key is absent.
 */
package ij

import com.google.gson.annotations.SerializedName as JsonField

data class LocationDataDTO(
    @JsonField("locations") val locations: List<LocationDTO> = emptyList()
)
