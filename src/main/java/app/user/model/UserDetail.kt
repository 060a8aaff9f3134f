/*
 * Holds a user's profile, order count, balance, verification states and a set of feature flags.
 * The private properties, including the roleAccess list, can't be read from outside. They still
 * take part in the generated equals, hashCode and toString.
 */
package app.user.model

/**
 * Nothing has a default, so every value must be supplied when the object is built.
 */
data class UserDetail(
    val name: String,
    val msisdn: String,
    private val email: String,
    private val isActive: Boolean,
    private val isEmailVerified: Boolean,
    private val isPhoneVerified: Boolean,
    private val isWhatsappVerified: Boolean,
    private val isSuspended: Boolean,
    private val createdAt: String,
    private val totalOrder: Int,
    val balance: Long,
    val isCodEligible: Boolean,
    val isCrmRegistered: Boolean,
    private val ownerId: String,
    val role: String,
    private val vip: Boolean,
    private val isWhitelistedCodDisbursement: Boolean,
    private val referalUserId: String,
    private val memberCode: String,
    private val partnerCode: String,
    private val isFirstOrderCreated: Boolean,
    private val isFirstSubscriptionBundlePurchase: Boolean,
    private val roleAccess: List<RoleAccess>,
    val isCustomKeyboardView: Boolean,
    val isCustomKeyboardUsageView: Boolean,
    val isCrmLabelView: Boolean,
    val isCrmLabelCreate: Boolean,
    val isCrmLabelEdit: Boolean,
    val isCrmLabelDelete: Boolean,
    val isShippingOrderCreate: Boolean,
    private val isShippingCatalogCreate: Boolean,
    val isRealChatTracking: Boolean
)
