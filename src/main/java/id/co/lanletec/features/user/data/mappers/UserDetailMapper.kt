/*
 * Converts a user detail DTO, whose fields may be null, into the UserDetail model. map fills the
 * model field by field and copies each role_access entry through the private RoleAccess overload.
 * It derives the access flags by searching that same list with the local access helper. Both
 * functions read only their argument and build new objects.
 */
package id.co.lanletec.features.user.data.mappers

import app.dto.RoleAccessDTO
import app.dto.UserDetailDTO
import app.user.model.RoleAccess
import app.user.model.UserDetail

/**
 * Missing fields become empty values. The access flags come from role_access: a flag is set when
 * the entry with its access code has has_access true.
 */
object UserDetailMapper {

    fun map(dto: UserDetailDTO): UserDetail {
        // Searches the whole list for each flag. If two entries share a code, one true among them
        // is enough, and an empty list makes every flag false. The code must match exactly, case
        // included.
        fun access(code: String) = dto.roleAccess.any { it.accessCode == code && it.hasAccess == true }
        // Booleans use == true, so null and false both give false. totalOrder and balance fall
        // back to 0.
        return UserDetail(
            name = dto.name.orEmpty(),
            msisdn = dto.msisdn.orEmpty(),
            email = dto.email.orEmpty(),
            isActive = dto.isActive == true,
            isEmailVerified = dto.isEmailVerified == true,
            isPhoneVerified = dto.isPhoneVerified == true,
            isWhatsappVerified = dto.isWhatsappVerified == true,
            isSuspended = dto.isSuspended == true,
            createdAt = dto.createdAt.orEmpty(),
            totalOrder = dto.totalOrder ?: 0,
            balance = dto.balance ?: 0,
            isCodEligible = dto.isCodEligible == true,
            isCrmRegistered = dto.isCrmRegistered == true,
            ownerId = dto.ownerId.orEmpty(),
            role = dto.role.orEmpty(),
            vip = dto.vip == true,
            isWhitelistedCodDisbursement = dto.isWhitelistedCodDisbursement == true,
            referalUserId = dto.referalUserId.orEmpty(),
            memberCode = dto.memberCode.orEmpty(),
            partnerCode = dto.partnerCode.orEmpty(),
            isFirstOrderCreated = dto.isFirstOrderCreated == true,
            isFirstSubscriptionBundlePurchase = dto.isFirstSubscriptionBundlePurchase == true,
            roleAccess = dto.roleAccess.map(::map),
            isCustomKeyboardView = access("custom-keyboard-view"),
            isCustomKeyboardUsageView = access("custom-keyboard-usage-view"),
            isCrmLabelView = access("crm-label-view"),
            isCrmLabelCreate = access("crm-label-create"),
            isCrmLabelEdit = access("crm-label-edit"),
            isCrmLabelDelete = access("crm-label-delete"),
            isShippingOrderCreate = access("shipping-order-create"),
            isShippingCatalogCreate = access("shipping-catalog-create"),
            isRealChatTracking = access("real-chat-tracking"),
        )
    }

    /**
     * Private overload of map for one role entry; map(::map) above resolves here by the list
     * element type. hasAccess uses the same == true test as the access helper.
     */
    private fun map(dto: RoleAccessDTO) = RoleAccess(
        accessCode = dto.accessCode.orEmpty(),
        accessCodeParent = dto.accessCodeParent.orEmpty(),
        accessDescription = dto.accessDescription.orEmpty(),
        accessName = dto.accessName.orEmpty(),
        hasAccess = dto.hasAccess == true,
        roleCode = dto.roleCode.orEmpty(),
    )
}
