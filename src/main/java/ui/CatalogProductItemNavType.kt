package ui

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import catalog.CatalogProductItem
import com.google.gson.Gson

/** The product route argument: URI-encoded JSON of a [CatalogProductItem] in the route, a Parcelable in the bundle. */
class CatalogProductItemNavType : NavType<CatalogProductItem?>(isNullableAllowed = true) {
    override fun get(bundle: Bundle, key: String): CatalogProductItem? = BundleCompat.getParcelable(bundle, key, CatalogProductItem::class.java)

    override fun parseValue(value: String): CatalogProductItem = Gson().fromJson(value, CatalogProductItem::class.java)

    override fun put(bundle: Bundle, key: String, value: CatalogProductItem?) = bundle.putParcelable(key, value)
}
