package pagination

/** A page of the favourite-address list: the address type (1 sender, 2 receiver, 3 other), its size and start. */
data class PaginationParams(
    val filterAddressType: Int = 1,
    val limit: Int = 20,
    val offset: Int = 0
) {
    /** The page's query for FavoriteAddressService.getAlriVio. */
    val page: Map<String, String>
        get() = mapOf(
            "filter_address_type" to filterAddressType.toString(),
            "limit" to limit.toString(),
            "offset" to offset.toString()
        )
}
