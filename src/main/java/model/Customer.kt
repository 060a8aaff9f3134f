package model

/**
 * A CRM customer of the active WhatsApp device: a row of the customer search, or the customer's
 * details with the labels linked to it. The details route builds one from its arguments.
 */
data class Customer(
    val id: String = "",
    val name: String = "",
    val phone: String = "",
    val labels: List<Label> = emptyList(),
    val email: String = "",
    val address: String = "",
    val createdAt: Long = 0,
    val status: String = "",
    val isBanned: Boolean = false,
    val selected: Boolean = false,
) {
    val customerId: String get() = id

    /** Only an active customer can be labelled; an inactive one is sent back to the search. */
    val isActive: Boolean get() = status.equals("ACTIVE", ignoreCase = true)

    /** A banned customer is left out of the search results. */
    fun isMatched(): Boolean = !isBanned
}
