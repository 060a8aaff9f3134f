/*
 * Turns event details into flat maps from snake_case keys to values, with one builder for each
 * event shape, for passing to an analytics call elsewhere. Each builder is a pure function that
 * returns a new read-only map. Before storing, it turns a null string into "" and a null Boolean
 * into false, so every value fits Map<String, Any>. The maps come from mapOf, which keeps keys in
 * the order written. Builders keep no state and can be called in any order. Below the builders,
 * shorter aliases forward to them, and some of them fix or convert an argument on the way.
 */
package analytics

/**
 * A singleton with no mutable fields, so concurrent callers share nothing that changes.
 */
object AnalyticsEvents {

    /**
     * orderId and errorMessage default to null and both come out as "". orderId has a default but
     * comes before the required isSuccess, so a caller that leaves it out must name the arguments
     * after it.
     */
    fun buildOrderPerformanceParams(
        deliveryType: String,
        pickupService: String,
        orderId: String? = null,
        isSuccess: Boolean,
        errorMessage: String? = null,
        platform: String,
        minPerformanceScore: Int,
        maxPerformanceScore: Int,
        minSuccessRateScore: Int,
        maxSuccessRateScore: Int,
    ): Map<String, Any> {
        // For example, orderId = null and isSuccess = true give "order_id" to "" and "is_success"
        // to true. Nothing checks that each min is at most its max; the scores are stored as
        // given.
        return mapOf(
            "delivery_type" to deliveryType,
            "pickup_service" to pickupService,
            "order_id" to (orderId ?: ""),
            "is_success" to isSuccess,
            "error_message" to (errorMessage ?: ""),
            "platform" to platform,
            "min_performance_score" to minPerformanceScore,
            "max_performance_score" to maxPerformanceScore,
            "min_success_rate_score" to minSuccessRateScore,
            "max_success_rate_score" to maxSuccessRateScore,
        )
    }

    /**
     * All thirteen parameters are required, so this builder has no null fallback. deliveryPrice is
     * a String and goes in unchanged, while the weight and scores stay Int.
     */
    fun buildDeliveryPriceParams(
        deliveryType: String,
        pickupService: String,
        serviceType: String,
        deliveryPrice: String,
        isDeliveryDiscount: Boolean,
        orderWeight: Int,
        minPerformanceScore: Int,
        maxPerformanceScore: Int,
        selectedPerformanceScore: Int,
        minSuccessRateScore: Int,
        maxSuccessRateScore: Int,
        selectedSuccessRateScore: Int,
        platform: String,
    ): Map<String, Any> {
        // The selected scores are not checked against their min and max bounds.
        return mapOf(
            "delivery_type" to deliveryType,
            "pickup_service" to pickupService,
            "service_type" to serviceType,
            "delivery_price" to deliveryPrice,
            "is_delivery_discount" to isDeliveryDiscount,
            "order_weight" to orderWeight,
            "min_performance_score" to minPerformanceScore,
            "max_performance_score" to maxPerformanceScore,
            "selected_performance_score" to selectedPerformanceScore,
            "min_success_rate_score" to minSuccessRateScore,
            "max_success_rate_score" to maxSuccessRateScore,
            "selected_success_rate_score" to selectedSuccessRateScore,
            "platform" to platform,
        )
    }

    /**
     * errorMessage and currentScreen are nullable but have no defaults, so callers must pass them,
     * even if only as null.
     */
    fun buildCrmLabelParams(
        platform: String,
        customerId: String,
        labelId: String,
        labelName: String,
        action: String,
        isSuccess: Boolean,
        errorMessage: String?,
        currentScreen: String?,
    ): Map<String, Any> {
        // Either null becomes "", so a failure without a message and a missing screen look the
        // same as empty text.
        return mapOf(
            "platform" to platform,
            "lorvalio_crm_customer_id" to customerId,
            "crm_customer_label_id" to labelId,
            "crm_customer_label_name" to labelName,
            "crm_customer_label_action" to action,
            "is_success" to isSuccess,
            "error_message" to (errorMessage ?: ""),
            "current_screen" to (currentScreen ?: ""),
        )
    }

    /**
     * Holds a single key, and the value is stored even if it is empty.
     */
    fun buildActiveAppsParams(activeApp: String): Map<String, Any> {
        return mapOf(
            "active_apps" to activeApp,
        )
    }

    /**
     * Every parameter is non-null, so the values go into the map without any fallback.
     */
    fun buildTelephoneParams(platform: String, telephone: String, isSuccess: Boolean): Map<String, Any> {
        return mapOf(
            "platform" to platform,
            "telephone" to telephone,
            "is_success" to isSuccess,
        )
    }

    /**
     * currentScreen defaults to null and becomes "". buildCustomerLabelFormParams relies on that
     * default.
     */
    fun buildCustomerScreenParams(
        customerId: String,
        platform: String,
        currentScreen: String? = null,
    ): Map<String, Any> {
        return mapOf(
            "lorvalio_crm_customer_id" to customerId,
            "platform" to platform,
            "current_screen" to (currentScreen ?: ""),
        )
    }

    /**
     * A null isSubsActive is stored as false, so an unknown subscription status is recorded the
     * same way as an inactive one.
     */
    fun buildPopcashParams(platform: String, popcashBalance: Long, isSubsActive: Boolean?): Map<String, Any> {
        return mapOf(
            "platform" to platform,
            "popcash_balance" to popcashBalance,
            "is_subs_active" to (isSubsActive ?: false),
        )
    }

    /**
     * isSuccess and isLogin are separate flags, and a null errorMessage becomes "".
     */
    fun buildLoginParams(
        isSuccess: Boolean,
        errorMessage: String?,
        isLogin: Boolean,
        platform: String,
    ): Map<String, Any> {
        return mapOf(
            "is_success" to isSuccess,
            "error_message" to (errorMessage ?: ""),
            "is_login" to isLogin,
            "platform" to platform,
        )
    }

    /**
     * The three values are stored as given, with no conversion.
     */
    fun buildServiceParams(pickupService: String, deliveryType: String, platform: String): Map<String, Any> {
        return mapOf(
            "pickup_service" to pickupService,
            "delivery_type" to deliveryType,
            "platform" to platform,
        )
    }

    /**
     * A null screenReferrer becomes "", while the other two values pass through unchanged.
     */
    fun buildScreenReferrerParams(screenReferrer: String?, isLogin: Boolean, platform: String): Map<String, Any> {
        return mapOf(
            "screen_referrer" to (screenReferrer ?: ""),
            "is_login" to isLogin,
            "platform" to platform,
        )
    }

    /**
     * Combines the login, result and balance fields. It applies the same null rules as
     * buildLoginParams and buildPopcashParams: "" for a missing error and false for a missing
     * subscription flag.
     */
    fun buildWaybillParams(
        isLogin: Boolean,
        waybill: String,
        isSuccess: Boolean,
        errorMessage: String?,
        platform: String,
        popcashBalance: Long,
        isSubsActive: Boolean?,
    ): Map<String, Any> {
        return mapOf(
            "is_login" to isLogin,
            "waybill" to waybill,
            "is_success" to isSuccess,
            "error_message" to (errorMessage ?: ""),
            "platform" to platform,
            "popcash_balance" to popcashBalance,
            "is_subs_active" to (isSubsActive ?: false),
        )
    }

    /**
     * createParams forwards here with the same arguments in the same order.
     */
    fun buildScreenParams(platform: String, screenReferrer: String?): Map<String, Any> {
        return mapOf(
            "platform" to platform,
            "screen_referrer" to (screenReferrer ?: ""),
        )
    }

    /**
     * Here isSubsActive is a non-null Boolean, unlike buildPopcashParams, so no false fallback is
     * needed.
     */
    fun buildQuickReplyParams(
        quickReplyTemplateId: String,
        popcashBalance: Long,
        isSubsActive: Boolean,
    ): Map<String, Any> {
        return mapOf(
            "quick_reply_template_id" to quickReplyTemplateId,
            "popcash_balance" to popcashBalance,
            "is_subs_active" to isSubsActive,
        )
    }

    /**
     * errorMessage has a default but comes before the required deliveryType, so leaving it out
     * means naming the arguments that follow. linkReferrer is non-null here, while
     * buildCourierPriceParams accepts null for it.
     */
    fun buildAddressSaveParams(
        screenReferrer: String,
        isSuccess: Boolean,
        errorMessage: String? = null,
        deliveryType: String,
        pickupService: String,
        isSavedToBookAddress: Boolean,
        linkReferrer: String,
        platform: String,
    ): Map<String, Any> {
        // Only error_message can fall back to "". Every other value is required and stored as
        // passed.
        return mapOf(
            "screen_referrer" to screenReferrer,
            "delivery_type" to deliveryType,
            "pickup_service" to pickupService,
            "is_success" to isSuccess,
            "error_message" to (errorMessage ?: ""),
            "is_saved_to_book_address" to isSavedToBookAddress,
            "link_referrer" to linkReferrer,
            "platform" to platform,
        )
    }

    /**
     * Same shape as buildAddressSaveParams, except that is_cod takes the place of link_referrer.
     */
    fun buildCodParams(
        screenReferrer: String,
        isSuccess: Boolean,
        errorMessage: String? = null,
        deliveryType: String,
        pickupService: String,
        isSavedToBookAddress: Boolean,
        isCod: Boolean,
        platform: String,
    ): Map<String, Any> {
        // A null errorMessage becomes "", as in the other builders that take an error.
        return mapOf(
            "screen_referrer" to screenReferrer,
            "delivery_type" to deliveryType,
            "pickup_service" to pickupService,
            "is_success" to isSuccess,
            "error_message" to (errorMessage ?: ""),
            "is_saved_to_book_address" to isSavedToBookAddress,
            "is_cod" to isCod,
            "platform" to platform,
        )
    }

    /**
     * Every parameter is required and non-null, and the postal codes stay strings.
     */
    fun buildShippingRateParams(
        screenReferrer: String,
        receiverPostalCode: String,
        shipperPostalCode: String,
        categoryName: String,
        orderWeight: Int,
        deliveryType: String,
        shippingType: String,
        isCod: Boolean,
        platform: String,
    ): Map<String, Any> {
        // Nine keys, each copied from the parameter of the same meaning.
        return mapOf(
            "screen_referrer" to screenReferrer,
            "receiver_postal_code" to receiverPostalCode,
            "shipper_postal_code" to shipperPostalCode,
            "category_name" to categoryName,
            "order_weight" to orderWeight,
            "delivery_type" to deliveryType,
            "shipping_type" to shippingType,
            "is_cod" to isCod,
            "platform" to platform,
        )
    }

    /**
     * buyerScore is a Double. receiverPhoneParams widens an Int score before calling here.
     */
    fun buildBuyerScoreParams(isWaActive: Boolean, buyerScore: Double, platform: String): Map<String, Any> {
        return mapOf(
            "is_wa_active" to isWaActive,
            "buyer_score" to buyerScore,
            "platform" to platform,
        )
    }

    /**
     * Of 24 parameters, four nullable ones have null defaults and sit between required ones, so
     * callers in practice pass named arguments.
     */
    fun buildCourierPriceParams(
        isDiscount: Boolean,
        minRegulerCourierPrice: Int,
        maxRegulerCourierPrice: Int,
        minExpressCourierPrice: Int,
        maxExpressCourierPrice: Int,
        minTruckingCourierPrice: Int,
        maxTruckingCourierPrice: Int,
        minCargoCourierPrice: Int,
        maxCargoCourierPrice: Int,
        minSameDayCourierPrice: Int,
        maxSameDayCourierPrice: Int,
        screenReferrer: String? = null,
        linkReferrer: String? = null,
        platform: String,
        courierName: String,
        courierPrice: String,
        minInstantCourierPrice: Int,
        maxInstantCourierPrice: Int,
        isCashback: Boolean,
        minPerformanceScore: Int,
        maxPerformanceScore: Int,
        minSuccessRateScore: Int,
        maxSuccessRateScore: Int,
        subBusinessProgram: String? = null,
    ): Map<String, Any> {
        // Gives 24 keys. screenReferrer, linkReferrer and subBusinessProgram become "" when null,
        // so leaving out all three yields "screen_referrer", "link_referrer" and
        // "sub_business_program" mapped to "".
        return mapOf(
            "is_discount" to isDiscount,
            "min_reguler_courier_price" to minRegulerCourierPrice,
            "max_reguler_courier_price" to maxRegulerCourierPrice,
            "min_express_courier_price" to minExpressCourierPrice,
            "max_express_courier_price" to maxExpressCourierPrice,
            "min_trucking_courier_price" to minTruckingCourierPrice,
            "max_trucking_courier_price" to maxTruckingCourierPrice,
            "min_cargo_courier_price" to minCargoCourierPrice,
            "max_cargo_courier_price" to maxCargoCourierPrice,
            "min_same_day_courier_price" to minSameDayCourierPrice,
            "max_same_day_courier_price" to maxSameDayCourierPrice,
            "screen_referrer" to (screenReferrer ?: ""),
            "link_referrer" to (linkReferrer ?: ""),
            "platform" to platform,
            "courier_name" to courierName,
            "courier_price" to courierPrice,
            "min_instant_courier_price" to minInstantCourierPrice,
            "max_instant_courier_price" to maxInstantCourierPrice,
            "is_cashback" to isCashback,
            "min_performance_score" to minPerformanceScore,
            "max_performance_score" to maxPerformanceScore,
            "min_success_rate_score" to minSuccessRateScore,
            "max_success_rate_score" to maxSuccessRateScore,
            "sub_business_program" to (subBusinessProgram ?: ""),
        )
    }

    // The names some callers use for the builders above.
    val instance: AnalyticsEvents get() = this

    /**
     * Forwards to buildScreenParams with the arguments unchanged.
     */
    fun createParams(platform: String, screenReferrer: String?) = buildScreenParams(platform, screenReferrer)

    /**
     * Leaves out currentScreen, so the resulting map always has "current_screen" mapped to "".
     */
    fun buildCustomerLabelFormParams(customerId: String, platform: String) = buildCustomerScreenParams(customerId, platform)

    /**
     * Passes all three arguments straight through, so a null isSubsActive still becomes false.
     */
    fun checkShippingFeeParams(platform: String, popcashBalance: Long, isSubsActive: Boolean?) =
        buildPopcashParams(platform, popcashBalance, isSubsActive)

    /**
     * Wraps the value under the single "active_apps" key.
     */
    fun customerLabelParams(activeApp: String) = buildActiveAppsParams(activeApp)

    /**
     * Forwards to buildQuickReplyParams without changing anything.
     */
    fun quickReplySendParams(quickReplyTemplateId: String, popcashBalance: Long, isSubsActive: Boolean) =
        buildQuickReplyParams(quickReplyTemplateId, popcashBalance, isSubsActive)

    /**
     * Keeps the same argument order as buildServiceParams.
     */
    fun pickupServiceParams(pickupService: String, deliveryType: String, platform: String) =
        buildServiceParams(pickupService, deliveryType, platform)

    /**
     * Converts the Int score to Double, so 4 is stored under "buyer_score" as 4.0.
     */
    fun receiverPhoneParams(isWaActive: Boolean, buyerScore: Int, platform: String) =
        buildBuyerScoreParams(isWaActive, buyerScore.toDouble(), platform)

    /**
     * A property holding a function reference, not a function. Calls made through its function
     * type cannot use named arguments, so all thirteen values must be passed positionally in
     * buildDeliveryPriceParams' declared order.
     */
    val buildClickCourierParams = ::buildDeliveryPriceParams
}
