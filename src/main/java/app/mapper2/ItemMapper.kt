/*
 * Copies courier data between four shapes: the order model, the delivery Courier, a COD DTO and a
 * detail DTO. toModel and fromModel form a round trip that adds and then drops the draft key and
 * address id, while the two DTO mappers only build Courier objects for the section mappers. Each
 * mapping is a fixed list of named fields, so any Courier field left out of a list takes its
 * constructor default, which Kotlin requires to exist for every omitted parameter.
 */
package app.mapper2

import app.order.CourierOrderModel
import app.shipping.CourierCodDTO
import ij.CourierDTO as CourierDto
import delivery.Courier

/**
 * Holds no state; each function builds a new object from its argument alone.
 */
object ItemMapper {

    /**
     * Adds draftKey and addressId, which Courier does not carry, to the courier's fields; reached
     * through Courier.toItemModel. shipmentPriceBeforeDiscount is not among the copied fields, so
     * a value set by fromDto does not reach the model, and fromModel later gives it the
     * constructor default.
     */
    fun toModel(draftKey: Int, addressId: Int, entity: Courier): CourierOrderModel = CourierOrderModel(
        id = entity.id,
        draftKey = draftKey,
        addressId = addressId,
        adminFee = entity.adminFee,
        adminFeeInsurance = entity.adminFeeInsurance,
        adminFeeShipmentPrice = entity.adminFeeShipmentPrice,
        adminFeeTotalPrice = entity.adminFeeTotalPrice,
        availableForPickupToday = entity.availableForPickupToday,
        codFee = entity.codFee,
        codFeeWithoutTax = entity.codFeeWithoutTax,
        codTax = entity.codTax,
        codPrice = entity.codPrice,
        compulsoryInsurance = entity.compulsoryInsurance,
        destinationSubDistrict = entity.destinationSubDistrict,
        duration = entity.duration,
        insurancePercentage = entity.insurancePercentage,
        insurancePrice = entity.insurancePrice,
        isFlatRate = entity.isFlatRate,
        isRecommended = entity.isRecommended,
        isValidMaxCodAmount = entity.isValidMaxCodAmount,
        itemPrice = entity.itemPrice,
        logisticId = entity.logisticId,
        logisticLogoUrl = entity.logisticLogoUrl,
        logisticName = entity.logisticName,
        maxDuration = entity.maxDuration,
        minDuration = entity.minDuration,
        minItemValueForInsurance = entity.minItemValueForInsurance,
        originSubDistrict = entity.originSubDistrict,
        platformCashbackMaxAmount = entity.platformCashbackMaxAmount,
        platformCashbackMinShipmentPrice = entity.platformCashbackMinShipmentPrice,
        platformCashbackPercentage = entity.platformCashbackPercentage,
        platformCashbackPrice = entity.platformCashbackPrice,
        platformDiscount = entity.platformDiscount,
        platformDiscountMaxAmount = entity.platformDiscountMaxAmount,
        platformDiscountMinShipmentPrice = entity.platformDiscountMinShipmentPrice,
        platformDiscountPercentage = entity.platformDiscountPercentage,
        rank = entity.rank,
        rateCode = entity.rateCode,
        rateId = entity.rateId,
        rateName = entity.rateName,
        rateType = entity.rateType,
        rateTypeName = entity.rateTypeName,
        rateDescription = entity.rateDescription,
        shipmentPrice = entity.shipmentPrice,
        totalPrice = entity.totalPrice,
        disbursement = entity.disbursement,
        volumeWeight = entity.volumeWeight,
        weight = entity.weight,
        performanceRate = entity.performanceRate,
        successRate = entity.successRate
    )

    /**
     * Reverse of toModel: the same courier fields come back and draftKey and addressId are
     * dropped, so a caller that needs them must keep them from the model. Reached through
     * CourierOrderModel.toItemEntity.
     */
    fun fromModel(model: CourierOrderModel): Courier = Courier(
        id = model.id,
        adminFee = model.adminFee,
        adminFeeInsurance = model.adminFeeInsurance,
        adminFeeShipmentPrice = model.adminFeeShipmentPrice,
        adminFeeTotalPrice = model.adminFeeTotalPrice,
        availableForPickupToday = model.availableForPickupToday,
        codFee = model.codFee,
        codFeeWithoutTax = model.codFeeWithoutTax,
        codTax = model.codTax,
        codPrice = model.codPrice,
        compulsoryInsurance = model.compulsoryInsurance,
        destinationSubDistrict = model.destinationSubDistrict,
        duration = model.duration,
        insurancePercentage = model.insurancePercentage,
        insurancePrice = model.insurancePrice,
        isFlatRate = model.isFlatRate,
        itemPrice = model.itemPrice,
        isRecommended = model.isRecommended,
        isValidMaxCodAmount = model.isValidMaxCodAmount,
        logisticId = model.logisticId,
        logisticLogoUrl = model.logisticLogoUrl,
        logisticName = model.logisticName,
        minDuration = model.minDuration,
        maxDuration = model.maxDuration,
        minItemValueForInsurance = model.minItemValueForInsurance,
        originSubDistrict = model.originSubDistrict,
        platformCashbackMaxAmount = model.platformCashbackMaxAmount,
        platformCashbackMinShipmentPrice = model.platformCashbackMinShipmentPrice,
        platformCashbackPercentage = model.platformCashbackPercentage,
        platformCashbackPrice = model.platformCashbackPrice,
        platformDiscount = model.platformDiscount,
        platformDiscountMaxAmount = model.platformDiscountMaxAmount,
        platformDiscountMinShipmentPrice = model.platformDiscountMinShipmentPrice,
        platformDiscountPercentage = model.platformDiscountPercentage,
        rank = model.rank,
        rateCode = model.rateCode,
        rateId = model.rateId,
        rateName = model.rateName,
        rateType = model.rateType,
        rateTypeName = model.rateTypeName,
        rateDescription = model.rateDescription,
        shipmentPrice = model.shipmentPrice,
        totalPrice = model.totalPrice,
        disbursement = model.disbursement,
        volumeWeight = model.volumeWeight,
        weight = model.weight,
        performanceRate = model.performanceRate,
        successRate = model.successRate
    )

    /**
     * Builds a Courier from a COD DTO for SectionMapper. Some names differ: rateType is rateTypeId
     * turned into text (a rateTypeId of 4 gives "4"), availableForPickupToday comes from
     * isAvailableForPickupToday, and rateDescription comes from dto.s. id, the admin fee fields,
     * compulsoryInsurance, insurancePercentage, the sub-district fields, the platform cashback and
     * discount fields, rank, rateName and volumeWeight are not set here and keep their constructor
     * defaults.
     */
    fun fromDto(dto: CourierCodDTO): Courier = Courier(
        isValidMaxCodAmount = dto.isValidMaxCodAmount,
        codFee = dto.codFee,
        codFeeWithoutTax = dto.codFeeWithoutTax,
        codTax = dto.codTax,
        weight = dto.weight,
        duration = dto.duration,
        insurancePrice = dto.insurancePrice,
        maxDuration = dto.maxDuration,
        minDuration = dto.minDuration,
        disbursement = dto.disbursement,
        isRecommended = dto.isRecommended,
        performanceRate = dto.performanceRate,
        successRate = dto.successRate,
        shipmentPrice = dto.shipmentPrice,
        totalPrice = dto.shipmentPrice,
        shipmentPriceBeforeDiscount = dto.shipmentPriceBeforeDiscount,
        logisticLogoUrl = dto.logisticLogoUrl,
        logisticName = dto.logisticName,
        rateId = dto.rateId,
        rateCode = dto.rateCode,
        rateTypeName = dto.rateTypeName,
        rateDescription = dto.s,
        rateType = dto.rateTypeId.toString(),
        itemPrice = dto.itemPrice,
        isFlatRate = dto.isFlatRate,
        logisticId = dto.logisticId,
        codPrice = dto.codPrice,
        availableForPickupToday = dto.isAvailableForPickupToday
    )

    /**
     * Builds a Courier from the detail DTO for GroupMapper, one call per courier in a section. It
     * sets many more fields than fromDto, including rank, rateName and all platform fields, and
     * takes rateType as it is with no conversion; rateDescription again comes from dto.s. id,
     * codPrice, isValidMaxCodAmount, disbursement and shipmentPriceBeforeDiscount are not set and
     * keep their constructor defaults.
     */
    fun fromDetailDto(dto: CourierDto): Courier = Courier(
        adminFeeTotalPrice = dto.adminFeeTotalPrice,
        adminFeeInsurance = dto.adminFeeInsurance,
        adminFeeShipmentPrice = dto.adminFeeShipmentPrice,
        adminFee = dto.adminFee,
        codFee = dto.codFee,
        codFeeWithoutTax = dto.codFeeWithoutTax,
        codTax = dto.codTax,
        compulsoryInsurance = dto.compulsoryInsurance,
        weight = dto.weight,
        volumeWeight = dto.volumeWeight,
        duration = dto.duration,
        insurancePrice = dto.insurancePrice,
        insurancePercentage = dto.insurancePercentage,
        maxDuration = dto.maxDuration,
        minDuration = dto.minDuration,
        destinationSubDistrict = dto.destinationSubDistrict,
        originSubDistrict = dto.originSubDistrict,
        platformCashbackMaxAmount = dto.platformCashbackMaxAmount,
        platformCashbackMinShipmentPrice = dto.platformCashbackMinShipmentPrice,
        platformCashbackPrice = dto.platformCashbackPrice,
        platformCashbackPercentage = dto.platformCashbackPercentage,
        platformDiscount = dto.platformDiscount,
        platformDiscountMaxAmount = dto.platformDiscountMaxAmount,
        platformDiscountMinShipmentPrice = dto.platformDiscountMinShipmentPrice,
        platformDiscountPercentage = dto.platformDiscountPercentage,
        isRecommended = dto.isRecommended,
        minItemValueForInsurance = dto.minItemValueForInsurance,
        performanceRate = dto.performanceRate,
        shipmentPrice = dto.shipmentPrice,
        totalPrice = dto.totalPrice,
        successRate = dto.successRate,
        logisticLogoUrl = dto.logisticLogoUrl,
        logisticName = dto.logisticName,
        rateId = dto.rateId,
        rateCode = dto.rateCode,
        rateTypeName = dto.rateTypeName,
        rateName = dto.rateName,
        rateDescription = dto.s,
        rateType = dto.rateType,
        itemPrice = dto.itemPrice,
        availableForPickupToday = dto.availableForPickupToday,
        isFlatRate = dto.isFlatRate,
        logisticId = dto.logisticId,
        rank = dto.rank,
    )
}
