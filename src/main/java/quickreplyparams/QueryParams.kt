package quickreplyparams

/**
 * What the template list asks for: the search text, the page (from 1) and the page size.
 */
data class QueryParams(
    val search: String = "",
    val page: Int = 1,
    val limit: Int = 10,
)
