/*
 * Provides a single stateless function object whose every call returns an empty string.
 */
package id.lorvalio.everboard.presentation.components

internal object FormTextFieldEmptyValue : () -> String {
    override fun invoke(): String = ""
}
