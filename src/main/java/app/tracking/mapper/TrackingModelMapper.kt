/*
 * Builds a new pixel event from one page builder event by copying five matching fields one to one,
 * with no conversion or checks.
 */
package app.tracking.mapper

import app.pagebuilder.PageBuilderEventDataDTO
import app.pixel.PixelEvent

object TrackingModelMapper {
    fun map(model: PageBuilderEventDataDTO): PixelEvent {
        return PixelEvent(
            code = model.code,
            entityId = model.entityId,
            isActive = model.isActive,
            name = model.name,
            type = model.type
        )
    }
}
