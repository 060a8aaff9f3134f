/*
 * Groups the address data, catalog item, courier and pickup time for one order, each of which may
 * be null.
 */
package app.courier

import app.address.AlriVioData
import catalog.CatalogProductItem
import delivery.Courier
import delivery.PickupTime

data class DetailOrder(
        val address: AlriVioData?,
        val catalog: CatalogProductItem?,
        val courier: Courier?,
        val pickUpTime: PickupTime?
)
