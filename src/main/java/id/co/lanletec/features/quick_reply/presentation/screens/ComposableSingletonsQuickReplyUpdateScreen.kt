/*
 * Holds one reusable composable lambda that draws the expand icon, tinted with themeSwatchLowerC2,
 * for the quick-reply update screen.
 */
package id.co.lanletec.features.quick_reply.presentation.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme

@Suppress("PrivatePropertyName")
internal object ComposableSingletonsQuickReplyUpdateScreen {
    /**
     * Because the object initialises this once, every use shares one instance, while the tint is
     * still read from the theme whenever it composes.
     */
    val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(-165045945, false) @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_expand),
            contentDescription = "",
            tint =  EverboardTheme.themeSwatchLowerC2
        )
    } as @Composable () -> Unit
}
