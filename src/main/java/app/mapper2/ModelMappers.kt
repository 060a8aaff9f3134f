/*
 * Extension wrappers over ItemMapper's model round trip, for use in call chains.
 */
package app.mapper2

import app.order.CourierOrderModel
import delivery.Courier

fun CourierOrderModel.toItemEntity(): Courier = ItemMapper.fromModel(this)

fun Courier.toItemModel(draftKey: Int, addressId: Int): CourierOrderModel = ItemMapper.toModel(draftKey, addressId, this)
