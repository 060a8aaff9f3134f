package di

/** One of the user's active WhatsApp devices; its phone is the one stored as "active_phone". */
data class Device(
    val key: String = "",
    val name: String = "",
    val phone: String = "",
) {
    val deviceKey: String get() = key
    val deviceName: String get() = name
    val phoneNumber: String get() = phone
}
