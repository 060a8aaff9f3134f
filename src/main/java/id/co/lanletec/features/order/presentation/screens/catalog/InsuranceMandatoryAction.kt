/*
 * Wraps a fixed Boolean as a no-argument function that returns it on every call.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

internal class InsuranceMandatoryAction(
    private val isInsuranceMandatory: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean {
        return isInsuranceMandatory
    }
}
