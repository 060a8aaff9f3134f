package stub

/**
 * Stands in for the backend's catalog endpoint (`CatalogService.getCatalogProducts`,
 * `catalog/v1/products`): each account's products kept in memory (the seller adds them in the host
 * app; a test adds them with [add]), searched by `filter_item` in the description and sorted by
 * `sort_by` (1 newest first, otherwise by description).
 */
object CatalogStub : StubArea {
    /** A product as the seller saved it; [weightUnitId] 1 is kilograms, 2 grams. */
    class Product(
        val packageDesc: String,
        val weight: Double,
        val weightUnitId: Int = 1,
        val packagePrice: Int = 0,
        val useInsurance: Boolean = false,
        val packageTypeId: Int = 1,
        val packageTypeName: String = "Paket",
    )

    private val UNITS = mapOf(1 to ("Kilogram" to "kg"), 2 to ("Gram" to "gr"))
    private val products = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    private var nextId = 1

    override fun reset() = synchronized(this) { products.clear() }

    /** Adds [product] to the catalog of the account behind [token]. */
    @Synchronized
    fun add(token: String, product: Product) {
        val (unitName, unitAlias) = UNITS.getValue(product.weightUnitId)
        products.getOrPut(token) { mutableListOf() } += mapOf(
            "id" to (nextId++).toString(), "user_msisdn" to UserStub.account(token).msisdn,
            "package_desc" to product.packageDesc, "package_type_id" to product.packageTypeId,
            "package_type_name" to product.packageTypeName, "weight" to product.weight, "height" to 0, "width" to 0,
            "length" to 0, "notes" to "", "weight_measurement_unit_id" to product.weightUnitId,
            "volume_measurement_unit_id" to 1, "weight_measurement_unit_name" to unitName,
            "volume_measurement_unit_name" to "Centimeter", "weight_measurement_unit_alias" to unitAlias,
            "volume_measurement_unit_alias" to "cm", "use_insurance" to product.useInsurance,
            "package_price" to product.packagePrice,
        )
    }

    override fun register(backend: StubBackend) {
        backend.route("GET", "courier/catalog/v1/products") { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            val filter = request.query["filter_item"].orEmpty()
            val found = synchronized(this) {
                products[token].orEmpty().filter { (it["package_desc"] as String).contains(filter, ignoreCase = true) }
            }
            StubBackend.ok(if (request.query["sort_by"] == "1") found.reversed() else found.sortedBy { it["package_desc"] as String })
        }
    }
}
