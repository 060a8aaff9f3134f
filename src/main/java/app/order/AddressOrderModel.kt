package app.order

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 on insert lets Room assign the next key; every other column defaults to an empty
 * string, zero or false.
 */
@Entity(tableName = "address_order")
data class AddressOrderModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val draftKey: Int = 0,
    val name: String = "",
    val address: String = "",
    val notes: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val subDistrictId: Int = 0,
    val postalCode: String = "",
    val msisdn: String = "",
    val generatedAddress: String = "",
    val contactName: String = "",
    val typeId: Int = 0,
    val typeName: String = "",
    val isDefaultRtsAddress: Boolean = false,
    val isDefaultSenderAddress: Boolean = false,
    val buyerScore: Int = 0,
    val isWhatsappActive: Boolean = false
)
