/*
 * Gson model of a user's profile, carried in the data field of UserDetailResponseDTO. It covers
 * contact details, verification and status flags, order and balance figures, member and partner
 * codes, and the role's access list. Each scalar is nullable with a null default, so a key missing
 * from the JSON reads as null rather than false or zero, and callers must tell unknown apart from
 * false.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonField
import java.util.ArrayList

/**
 * Each property gets its JSON key from the aliased SerializedName annotation, so a property can be
 * renamed while the wire name stays the same; the key string must match the JSON exactly,
 * including the referal_user_id spelling. createdAt stays an unparsed String, and roleAccess is a
 * mutable var that starts as an empty list.
 */
data class UserDetailDTO(

    @Expose
    @JsonField("name")
    val name: String? = null,

    @Expose
    @JsonField("msisdn")
    val msisdn: String? = null,

    @Expose
    @JsonField("email")
    val email: String? = null,

    @Expose
    @JsonField("is_active")
    val isActive: Boolean? = null,

    @Expose
    @JsonField("is_email_verified")
    val isEmailVerified: Boolean? = null,

    @Expose
    @JsonField("is_phone_verified")
    val isPhoneVerified: Boolean? = null,

    @Expose
    @JsonField("is_whatsapp_verified")
    val isWhatsappVerified: Boolean? = null,

    @Expose
    @JsonField("is_suspended")
    val isSuspended: Boolean? = null,

    @Expose
    @JsonField("created_at")
    val createdAt: String? = null,

    @Expose
    @JsonField("total_order")
    val totalOrder: Int? = null,

    @Expose
    @JsonField("balance")
    val balance: Long? = null,

    @Expose
    @JsonField("is_cod_eligible")
    val isCodEligible: Boolean? = null,

    @Expose
    @JsonField("is_crm_registered")
    val isCrmRegistered: Boolean? = null,

    @Expose
    @JsonField("owner_id")
    val ownerId: String? = null,

    @Expose
    @JsonField("role")
    val role: String? = null,

    @Expose
    @JsonField("vip")
    val vip: Boolean? = null,

    @Expose
    @JsonField("is_whitelisted_cod_disbursement")
    val isWhitelistedCodDisbursement: Boolean? = null,

    @Expose
    @JsonField("referal_user_id")
    val referalUserId: String? = null,
    @Expose
    @JsonField("member_code")
    val memberCode: String? = null,
    @Expose
    @JsonField("partner_code")
    val partnerCode: String? = null,
    @Expose
    @JsonField("is_first_order_created")
    val isFirstOrderCreated: Boolean? = null,
    @Expose
    @JsonField("is_first_subscription_bundle_purchase")
    val isFirstSubscriptionBundlePurchase: Boolean? = null,
    @Expose
    @JsonField("role_access")
    var roleAccess: ArrayList<RoleAccessDTO> = arrayListOf(),


)
