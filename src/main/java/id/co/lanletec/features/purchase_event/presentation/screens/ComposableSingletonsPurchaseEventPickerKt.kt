/*
 * Keeps the fixed composable pieces of the purchase event picker as lambdas in one object, so each
 * is created once on first use and the same instance is handed out afterwards. The top bar, search
 * placeholder and search icon are plain slot contents, the loading item runs inside a lazy list
 * item scope, and the preview draws the whole picker.
 */
package id.co.lanletec.features.purchase_event.presentation.screens

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.hintColor
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.scaledDp

object ComposableSingletonsPurchaseEventPickerKt {
    val topBar: @Composable () -> Unit = {
        KeyboardTopBarTitleScreen(
            title = stringResource(id = R.string.label_pick_event)
        )
    }

    val searchPlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.hint_search_pixel_event),
            style = MaterialTheme.typography.bodyMedium
                .copy(color = hintColor, textAlign = TextAlign.Start)
        )
    }

    val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = "",
            tint = hintColor
        )
    }

    /**
     * The LazyItemScope receiver lets this lambda be passed straight in as a lazy list item, and
     * full width with at least scaledDp(100) of height keeps the loading row from collapsing.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        LoadingAnimation(
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = scaledDp(100)),
            message = stringResource(id = R.string.message_loading)
        )
    }

    val preview: @Composable () -> Unit = {
        PurchaseEventPicker(
            navController = rememberNavController()
        )
    }
}
