/*
 * Forwards each boolean toggle unchanged to setPrimaryAddress, so the view model can be handed
 * over as a (Boolean) -> Unit callback.
 */
package id.co.lanletec.features.order.presentation.screens.address

import id.co.lanletec.features.favorite_address.presentation.viewmodels.AlriVioViewModel

private class SetPrimaryAddressHandler(
    private val alriVioViewModel: AlriVioViewModel,
) : (Boolean) -> Unit {
    override fun invoke(params: Boolean) {
        alriVioViewModel.setPrimaryAddress(params)
    }
}
