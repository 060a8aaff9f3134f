/*
 * Holds one shipment's tracking details as read from JSON through Gson, with each property bound
 * to a snake_case key by its annotation. Every constructor parameter has a default, so a key that
 * is absent from the payload leaves an empty string, a zero or an empty history list. The history
 * entries are TrackingHistoryDTO objects in the same order as the JSON array. A companion factory
 * builds a filled-in instance for demo use without any parsed data.
 */
package dto

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * can call, so keys missing from the JSON keep these defaults instead of staying unset. Zero and
 * the empty string therefore also stand for a value that was not sent, so a real zero amount,
 * weight or duration cannot be told apart from a missing one.
 */
data class TrackingDataDTO(
    @SerializedName("awb_number") val awbNumber: String = "",
    @SerializedName("shipment_order_no") val shipmentOrderNo: String = "",
    @SerializedName("client_order_no") val clientOrderNo: String = "",
    @SerializedName("logistic_id") val logisticId: Int = 0,
    @SerializedName("logistic_name") val logisticName: String = "",
    @SerializedName("logistic_logo_url") val logisticLogoUrl: String = "",
    @SerializedName("service_name") val serviceName: String = "",
    @SerializedName("service_code") val serviceCode: String = "",
    @SerializedName("shipper_address") val shipperAddress: String = "",
    @SerializedName("receiver_address") val receiverAddress: String = "",
    @SerializedName("track_history") val trackHistory: ArrayList<TrackingHistoryDTO> = ArrayList(),
    @SerializedName("tracking_url") val trackingUrl: String = "",
    @SerializedName("tracking_code") val trackingCode: String = "",
    @SerializedName("delivered_at") val deliveredAt: Int = 0,
    @SerializedName("shipper_name") val shipperName: String = "",
    @SerializedName("shipper_phone") val shipperPhone: String = "",
    @SerializedName("shipper_address_note") val shipperAddressNote: String = "",
    @SerializedName("receiver_name") val receiverName: String = "",
    @SerializedName("receiver_phone") val receiverPhone: String = "",
    @SerializedName("receiver_address_note") val receiverAddressNote: String = "",
    @SerializedName("total_price") val totalPrice: Int = 0,
    @SerializedName("cod_fee") val codFee: Int = 0,
    @SerializedName("insurance_price") val insurancePrice: Int = 0,
    @SerializedName("weight") val weight: Int = 0,
    @SerializedName("package_desc") val packageDesc: String = "",
    @SerializedName("package_price") val packagePrice: Int = 0,
    @SerializedName("min_duration") val minDuration: Int = 0,
    @SerializedName("max_duration") val maxDuration: Int = 0,
    @SerializedName("summary_duration") val summaryDuration: String = "",
    @SerializedName("cod_fee_percentage") val codFeePercentage: Int = 0,
    @SerializedName("cod_fee_paid_by") val codFeePaidBy: String = "",
    @SerializedName("cod_fee_buyer") val codFeeBuyer: Int = 0,
    @SerializedName("cod_fee_buyer_percentage") val codFeeBuyerPercentage: Int = 0,
    @SerializedName("cod_price_type") val codPriceType: String = "",
    @SerializedName("admin_fee") val adminFee: Int = 0,
    @SerializedName("shipment_price") val shipmentPrice: Int = 0,
    @SerializedName("total_cod") val totalCod: Int = 0,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("unique_reference_id") val uniqueReferenceId: String = "",
    @SerializedName("pod_url") val podUrl: String = "",
    @SerializedName("pod_receiver_name") val podReceiverName: String = "",
) {
    // Kept in the companion so a sample can be built as TrackingDataDTO.createSample() without
    // needing an existing instance.
    companion object {
        /** Builds a tracking entry filled with fixed demo data. */
        fun createSample(): TrackingDataDTO {
            // Only the named arguments are filled. Every other property keeps its default,
            // including the order numbers, the prices, the durations and the integer status, so
            // views built on this sample show empty text and zero amounts there. Each call builds
            // a new object and a new history list, so changing one sample does not affect another.
            // The five history entries share one timestamp, and their status and code strings
            // differ in case and wording. The last two entries set no image link, so the sample
            // mixes entries with and without one.
            return TrackingDataDTO(
                logisticName = "Sicepat",
                logisticLogoUrl = "https://akcdn.detik.net.id/visual/2022/03/14/sicepat-ekpress_169.jpeg?w=650",
                serviceName = "CEPAT",
                trackHistory = arrayListOf(
                    TrackingHistoryDTO(
                        date = "2023-08-28 03:44:18Z",
                        desc = "Paket telah diterima di bandung [Bandung Sorttation]",
                        status = "COMPLETED",
                        code = "COMPLETED",
                        imageUrl = "https://api.ninjavan.co/sample/8ad5bdf3-e6ed-4dda-9663-af370c80cbe7"
                    ),
                    TrackingHistoryDTO(
                        date = "2023-08-28 03:44:18Z",
                        desc = "Gagal kirim, pemilik tidak di rumah",
                        status = "FAILED PICKUP",
                        code = "failed",
                        imageUrl = "https://muspen.kominfo.go.id/storage/article/f0e2882201a17512e33821262b48a2f0.jpg"
                    ),
                    TrackingHistoryDTO(
                        date = "2023-08-28 03:44:18Z",
                        desc = "Gagal kirim, pemilik tidak di rumah",
                        status = "REJECTED",
                        code = "REJECTED",
                        imageUrl = "https://client.coresyssap.com/getimage/get_all_images?key=0&pod_no=BLM23013103173-PODC0142004492.jpg&type=1"
                    ),
                    TrackingHistoryDTO(
                        date = "2023-08-28 03:44:18Z",
                        desc = "Paket sedang dalam perjalanan dengan kurir",
                        status = "FAILED PICKUP",
                        code = "proses kirim",
                    ),
                    TrackingHistoryDTO(
                        date = "2023-08-28 03:44:18Z",
                        desc = "Paket sudah tiba di gateway bandung",
                        status = "proses",
                        code = "proses kirim",
                    )
                ),
                trackingCode = "WAITING FOR PICK UP",
                summaryDuration = "1-3 Hari",
                podUrl = "https://muspen.kominfo.go.id/storage/article/f0e2882201a17512e33821262b48a2f0.jpg",
                podReceiverName = "Jhon doe",
            )
        }
    }

}
