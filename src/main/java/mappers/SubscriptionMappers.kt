/*
 * Converts subscription responses into plan models through mapto overloads, each picked by its
 * argument type. A user maps its parent, its services with their subscriptions, and its free
 * entries, each down to their rules. Null inner lists become empty; a null parent or services list
 * stays null.
 */
package mappers

import subscription.RulesDataDTO
import subscription.SubscriptionDTO
import subscription.SubscriptionRuleUsageDTO
import subscription.SubscriptionUserDTO
import subscription2.RulesData
import subscription2.Subscription
import subscription2.SubscriptionFree
import subscription2.SubscriptionRuleUsage
import subscription2.SubscriptionService
import subscription2.SubscriptionUser

/** A usage record; its status is left FREEMIUM, the caller works out the plan. */
fun mapto(dto: SubscriptionRuleUsageDTO) = SubscriptionRuleUsage(
    limit = dto.limit,
    usage = dto.usage,
    subscriptionRule = dto.subscriptionRule,
)

/**
 * A parent goes through this same function, so parents at any depth are converted; frees becomes
 * serviceRules.
 */
fun mapto(dto: SubscriptionUserDTO): SubscriptionUser = SubscriptionUser(
    parent = dto.parent?.let { mapto(it) },
    services = dto.services?.map { service ->
        SubscriptionService(service.serviceKey, service.serviceName, service.subscriptions.orEmpty().map { mapto(it) })
    },
    serviceRules = dto.frees.orEmpty().map { free ->
        SubscriptionFree(free.rulesData.orEmpty().map { mapto(it) }, free.serviceKey, free.serviceName)
    },
)

/**
 * Copies every field by name; only rulesData is converted, with null giving an empty list.
 */
private fun mapto(dto: SubscriptionDTO) = Subscription(
    createdAt = dto.createdAt, createdBy = dto.createdBy, entityId = dto.entityId, expiredAt = dto.expiredAt,
    invoiceEntityId = dto.invoiceEntityId, levelName = dto.levelName, packageEntityId = dto.packageEntityId,
    packageKey = dto.packageKey, packageName = dto.packageName, paymentStatus = dto.paymentStatus,
    price = dto.price, referenceId = dto.referenceId, referenceType = dto.referenceType,
    rulesData = dto.rulesData.orEmpty().map { mapto(it) }, status = dto.status, updatedAt = dto.updatedAt,
    updatedBy = dto.updatedBy, userId = dto.userId,
)

/**
 * The fields are passed by position, so their order must match RulesData's constructor.
 */
private fun mapto(dto: RulesDataDTO) = RulesData(
    dto.description, dto.descriptionOutput, dto.isActive, dto.maxLimit, dto.period, dto.planType, dto.ruleKey, dto.unit
)
