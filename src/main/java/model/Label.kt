package model

/**
 * A CRM label: one of the user's labels (isAssigned when it is linked to the customer asked
 * about), or one of a customer's linked labels. The key is what link and unlink send.
 */
data class Label(
    val id: String = "",
    val name: String = "",
    val isAssigned: Boolean = false,
    val key: String = "",
    val color: String = "",
) {
    val labelKey: String get() = key
    val labelName: String get() = name
    val isSelected: Boolean get() = isAssigned
}
