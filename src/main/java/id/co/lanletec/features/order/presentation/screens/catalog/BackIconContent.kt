/*
 * Builds the back-arrow icon for the catalog screen. Tapping it runs matchBackIconClickAction with
 * the same keyboard, focus, view model, navigation and focus-state arguments, so closing the
 * search keyboard and leaving the screen share one control.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import id.co.lanletec.R
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay as KeyboardVisibility
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2
import id.lorvalio.everboard.utils.responsiveDp

/**
 * Sized with responsiveDp rather than fixed dp and tinted with the shared swatch. The click action
 * is rebuilt each time the returned content composes, but it reads the focus State when pressed,
 * so it sees the value current at that moment.
 */
internal fun matchBackIconContent(
    keyboardVisibility: KeyboardVisibility,
    focusManager: FocusManager,
    orderViewModel: OrderViewModel,
    navController: NavController,
    isSearchTextFieldFocused: State<Boolean>
): @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "Arrow back icon",
            modifier = Modifier
                .size(20.responsiveDp())
                .clickable(
                    onClick = matchBackIconClickAction(
                        keyboardVisibility,
                        focusManager,
                        orderViewModel,
                        navController,
                        isSearchTextFieldFocused
                    )
                ),
            tint = themeSwatchLowerC2
        )
    }
