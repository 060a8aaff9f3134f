package oj

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import com.google.gson.Gson
import delivery.Courier

/** The courier route argument: URI-encoded JSON of a [Courier] in the route, a Parcelable in the bundle. */
class CourierNavType : NavType<Courier?>(isNullableAllowed = true) {
    override fun get(bundle: Bundle, key: String): Courier? = BundleCompat.getParcelable(bundle, key, Courier::class.java)

    override fun parseValue(value: String): Courier = Gson().fromJson(value, Courier::class.java)

    override fun put(bundle: Bundle, key: String, value: Courier?) = bundle.putParcelable(key, value)
}
