/*
 * Serves as FeatureView's default sendToExternal callback and discards every string it receives.
 */
package id.co.lanletec.features.keyboard.presentation.screens

internal object FeatureViewNoOpSendToExternal : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
