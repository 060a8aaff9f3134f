/*
 * Holds Gson-mapped COD rate entries for seven courier service kinds. Each defaults to an empty
 * CourierCodServiceDTO when its key is absent, and toMap exposes them by name.
 */
package app.shipping

import com.google.gson.annotations.SerializedName as JsonField

data class RatesCodDataDTO(
    @JsonField("reguler") val reguler: CourierCodServiceDTO = CourierCodServiceDTO(),
    @JsonField("express") val express: CourierCodServiceDTO = CourierCodServiceDTO(),
    @JsonField("same_day") val sameDay: CourierCodServiceDTO = CourierCodServiceDTO(),
    @JsonField("instant") val instant: CourierCodServiceDTO = CourierCodServiceDTO(),
    @JsonField("trucking") val trucking: CourierCodServiceDTO = CourierCodServiceDTO(),
    @JsonField("cargo") val cargo: CourierCodServiceDTO = CourierCodServiceDTO(),
    @JsonField("motor") val motor: CourierCodServiceDTO = CourierCodServiceDTO()
) {
    // Method konversi ke Map dengan kunci nama layanan
    fun toMap(): Map<String, CourierCodServiceDTO> {
        // Keys repeat the JSON field names, and mapOf keeps this order. A new service needs both a
        // property and an entry here.
        return mapOf(
            "reguler" to reguler,
            "express" to express,
            "same_day" to sameDay,
            "instant" to instant,
            "trucking" to trucking,
            "cargo" to cargo,
            "motor" to motor
        )
    }
}
