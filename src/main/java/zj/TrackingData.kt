/*
 * Describes one shipment as a flat, immutable record: order numbers, logistic and service details,
 * shipper and receiver contacts, prices and COD fees, a duration range, status and pod fields. Its
 * history entries are held as TrackingHistory values. No parameter has a default or a nullable
 * type, so every value, each string included, must be supplied when building it.
 */
package zj

/**
 * As a data class, equals and hashCode cover every field. trackHistory is compared element by
 * element through the List's own equals, so two records differing in one history entry are
 * unequal. copy() keeps the same trackHistory list reference.
 */
data class TrackingData(val awbNumber: String,
                        val shipmentOrderNo: String,
                        val clientOrderNo: String,
                        val logisticId: Int,
                        val logisticName: String,
                        val logisticLogoUrl: String,
                        val serviceName: String,
                        val serviceCode: String,
                        val shipperAddress: String,

                        val receiverAddress: String,
                        val trackingUrl: String,
                        val trackingCode: String,
                        val deliveredAt: Int,
                        val shipperName: String,
                        val shipperPhone: String,
                        val shipperAddressNote: String,
                        val receiverName: String,
                        val receiverPhone: String,
                        val receiverAddressNote: String,
                        val totalPrice: Int,
                        val codFee: Int,
                        val insurancePrice: Int,
                        val weight: Int,
                        val packageDesc: String,
                        val packagePrice: Int,
                        val minDuration: Int,
                        val maxDuration: Int,
                        val summaryDuration: String,
                        val codFeePercentage: Int,
                        val codFeePaidBy: String,
                        val codFeeBuyer: Int,
                        val codFeeBuyerPercentage: Int,
                        val codPriceType: String,
                        val adminFee: Int,
                        val shipmentPrice: Int,
                        val totalCod: Int,
                        val status: Int,
                        val uniqueReferenceId: String,
                        val podUrl: String,
                        val podReceiverName: String,
                        val trackHistory: List<TrackingHistory>)
