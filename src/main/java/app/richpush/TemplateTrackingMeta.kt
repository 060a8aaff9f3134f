/*
 * Identifies a rendered template by its name plus card and widget ids, read through getters.
 */
package app.richpush

internal class TemplateTrackingMeta(
    private val templateName: String,
    private val cardId: Int,
    private val widgetId: Int
) {
    fun getCardId(): Int {
        return cardId
    }

    fun getTemplateName(): String {
        return templateName
    }

    fun getWidgetId(): Int {
        return widgetId
    }

    /**
     * Wraps the template name in single quotes, e.g. templateName='x', cardId=1, widgetId=2.
     */
    override fun toString(): String {
        return "TemplateTrackingMeta(" +
                "templateName='$templateName', " +
                "cardId=$cardId, " +
                "widgetId=$widgetId" +
                ")"
    }
}
