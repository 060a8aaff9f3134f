package app.mapper3

import app.courier.BuyerScoreData
import app.dto.CountDto

object ValueMapper {

    /**
     * Function to map a [CountDto] into a [BuyerScoreData].
     */
    fun map(model: CountDto): BuyerScoreData {
        // A null count becomes 0 and a null isEnabled becomes false, so BuyerScoreData never holds
        // nulls.
        return BuyerScoreData(
            model.count ?: 0,
            model.isEnabled ?: false
        )
    }
}
