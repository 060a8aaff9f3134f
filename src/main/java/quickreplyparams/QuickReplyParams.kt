package quickreplyparams

/**
 * The body of a create or update call, sent as JSON: the template's id (null when creating),
 * name and description.
 */
data class QuickReplyParams(
    val id: Int? = null,
    val name: String = "",
    val description: String = "",
)
