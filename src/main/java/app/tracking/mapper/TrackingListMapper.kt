/*
 * Maps a list of page builder events to pixel events, keeping their order.
 */
package app.tracking.mapper

import app.pagebuilder.PageBuilderEventDataDTO
import app.pixel.PixelEvent

fun List<PageBuilderEventDataDTO>.mapList(): List<PixelEvent> {
    return this.map {
        TrackingModelMapper.map(it)
    }
}
