/*
 * Holds three reusable composable lambdas for the quick-reply screen: the top-bar title with its
 * icon, the search prompt text and a search icon. Each is built once when the object initialises
 * and is then shared by reference, and the text and icon take the same theme swatch so they match.
 */
package id.co.lanletec.features.quick_reply.presentation.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen

@Suppress("PrivatePropertyName")
internal object ComposableSingletonsQuickReplyScreen {
    val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(107298925, false) @Composable {
        KeyboardTopBarTitleScreen(title = stringResource(R.string.quick_reply), icon = R.drawable.ic_quick_reply)
    } as @Composable () -> Unit
    /**
     * The 14.sp size and W400 weight are set directly rather than taken from the typography, so
     * this text does not follow changes to the theme's type scale.
     */
    val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(-2143581362, false) @Composable {
        Text(
            text = stringResource(R.string.search_quick_reply),
            color = EverboardTheme.themeSwatchLowerJ2,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400
        )
    } as @Composable () -> Unit
    /**
     * The content description is a fixed English string rather than a string resource, unlike the
     * visible texts in this file.
     */
    val `lambda-3`: @Composable () -> Unit = composableLambdaInstance(540038392, false) @Composable {
        Icon(painter = painterResource(id = R.drawable.ic_search), contentDescription = "Search Icon", tint = EverboardTheme.themeSwatchLowerJ2)
    } as @Composable () -> Unit
}
