package ui

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import app.address.AlriVioData
import com.google.gson.Gson

/** The address route argument: URI-encoded JSON of an [AlriVioData] in the route, a Parcelable in the bundle. */
class AlriVioNavType : NavType<AlriVioData?>(isNullableAllowed = true) {
    override fun get(bundle: Bundle, key: String): AlriVioData? = BundleCompat.getParcelable(bundle, key, AlriVioData::class.java)

    override fun parseValue(value: String): AlriVioData = Gson().fromJson(value, AlriVioData::class.java)

    override fun put(bundle: Bundle, key: String, value: AlriVioData?) = bundle.putParcelable(key, value)
}
