package id.co.lanletec.features.order.presentation.screens.catalog

import preferences.Preferences

// Reads the "isShippingCatalogCreate" flag, using the preference's default value.
private class CatalogProductShippingCatalogCheck(
    private val prefs: Preferences
) : Function0<Boolean> {
    /**
     * This key must match the one used wherever the flag is stored.
     */
    override fun invoke(): Boolean =
        prefs.getBoolean(
            /* key = */ "isShippingCatalogCreate"
        )
}
