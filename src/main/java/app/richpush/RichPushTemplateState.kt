/*
 * Template flags; defaults mean no custom layouts and re-rendering the backup template.
 */
package app.richpush

internal data class RichPushTemplateState(
    val hasCustomCollapsedTemplate: Boolean = false,
    val hasCustomExpandedTemplate: Boolean = false,
    val shouldReRenderBackupTemplate: Boolean = true,
)
