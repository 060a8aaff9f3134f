package id.co.lanletec.core.domain.entities

/**
 * A failed remote call: the status code (0 when there is none) and the message to show.
 * It is a Throwable so that repositories can also hand it to Result.failure.
 */
data class Failure(
    val code: Int = 0,
    override val message: String = ""
) : Throwable(message) {

    // Some callers name the code statusCode.
    constructor(message: String, statusCode: Int) : this(statusCode, message)

    val statusCode: Int get() = code
}
