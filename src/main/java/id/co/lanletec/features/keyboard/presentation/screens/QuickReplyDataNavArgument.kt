/*
 * Declares the quick-reply argument with QuickReplyNavType and a null default.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder
import navtype.QuickReplyNavType

object QuickReplyDataNavArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(
        navArgument: NavArgumentBuilder,
    ) {
        navArgument.type = QuickReplyNavType()
        // Needed for the null default set next to be accepted when the argument is built.
        navArgument.nullable = true
        navArgument.defaultValue = null
    }
}
