package navtype

import android.os.Bundle
import androidx.navigation.NavType
import app.quickreply.QuickReply
import com.google.gson.Gson

/**
 * The quick reply a route carries as Gson JSON (quickReplyData); it is kept in the arguments
 * bundle as a Parcelable.
 */
class QuickReplyNavType : NavType<QuickReply?>(isNullableAllowed = true) {
    override fun get(bundle: Bundle, key: String): QuickReply? = bundle.getParcelable(key)

    override fun parseValue(value: String): QuickReply? = Gson().fromJson(value, QuickReply::class.java)

    override fun put(bundle: Bundle, key: String, value: QuickReply?) = bundle.putParcelable(key, value)
}
