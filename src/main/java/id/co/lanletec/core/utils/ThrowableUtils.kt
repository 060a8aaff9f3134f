/*
 * Converts a Throwable to a Failure, turning a null message into empty text.
 */
package id.co.lanletec.core.utils

import id.co.lanletec.core.domain.entities.Failure

fun Throwable.toFailure(): Failure {
    return Failure(message = this.message ?: "")
}
