package navtypes

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import com.google.gson.Gson
import shipping2.GetShippingRatesParams as ShippingRatesParams

/** The rates request route argument: URI-encoded JSON in the route, a Parcelable in the bundle. */
class ShippingRatesParamsType : NavType<ShippingRatesParams>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): ShippingRatesParams? =
        BundleCompat.getParcelable(bundle, key, ShippingRatesParams::class.java)

    override fun parseValue(value: String): ShippingRatesParams = Gson().fromJson(value, ShippingRatesParams::class.java)

    override fun put(bundle: Bundle, key: String, value: ShippingRatesParams) = bundle.putParcelable(key, value)
}
