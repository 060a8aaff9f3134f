package mappers

import ai.LabelCustomerDTO
import model.Label

object LabelCustomerMapper {

    /** isLinked tells whether the label is linked to the customer the labels were asked for. */
    fun toLabelItem(dto: LabelCustomerDTO) = Label(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        isAssigned = dto.isLinked ?: false,
        key = dto.key.orEmpty(),
        color = dto.color.orEmpty(),
    )
}
