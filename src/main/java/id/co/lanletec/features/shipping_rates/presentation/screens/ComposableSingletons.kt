/*
 * Groups ready-made composable lambdas by the screen that uses them, keeping each as a val inside
 * a nested object so the same lambda instance is reused as a slot argument (title, label,
 * placeholder, icon or button content) and is not rebuilt on each recomposition. Each lambda
 * resolves its strings and drawables through stringResource and painterResource when it composes,
 * so its text follows the current configuration. Some lambdas embed sibling lambdas from the same
 * object, so the order of declaration within an object matters.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.co.lanletec.consts.LocationType
import id.lorvalio.everboard.core.presentation.theme.HintColor
import id.lorvalio.everboard.core.presentation.theme.UnitLabelColor
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.toDimen

object ComposableSingletonsScreens {
    object LocationSearchKeyboardScreenKt {
        /**
         * Shows the near-me icon with the check-shipping-rates heading, the same content as
         * checkShippingRatesTitle further down.
         */
        val locationSearchTitle: @Composable () -> Unit = {
            KeyboardTopBarTitleScreen(icon = R.drawable.ic_near_me, title = stringResource(R.string.check_shipping_rates))
        }

        /**
         * rememberNavController builds a controller that is kept across recompositions but is
         * separate from any controller hosting real navigation, and the screen opens with a fixed
         * origin type and initial query.
         */
        val locationSearchScreen: @Composable () -> Unit = {
            LocationSearchKeyboardScreen(navController = rememberNavController(), type = LocationType.ORIGIN, initialValue = "ban")
        }
    }

    object ShippingRatesResultScreenKt {
        val sendIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_send), contentDescription = "")
        }

        /**
         * Calls the screen with every parameter left at its default.
         */
        val shippingRatesResultScreen: @Composable () -> Unit = {
            ShippingRatesResultScreen()
        }
    }

    object ChoosePickUpTimeScreenKt {
        val choosePickUpTimeTitle: @Composable () -> Unit = {
            KeyboardTopBarTitleScreen(title = stringResource(R.string.label_choose_pickup_schedule))
        }
    }

    object CheckShippingRatesKeyboardScreenKt {
        val checkShippingRatesTitle: @Composable () -> Unit = {
            KeyboardTopBarTitleScreen(icon = R.drawable.ic_near_me, title = stringResource(R.string.check_shipping_rates))
        }

        /**
         * The bottom padding goes through toDimen, and the SemiBold weight is copied onto
         * bodyMedium so the rest of the theme style is kept.
         */
        val locationOriginLabel: @Composable () -> Unit = {
            Text(text = stringResource(R.string.location_origin), modifier = Modifier.padding(bottom = 4.toDimen()), style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold))
        }

        /**
         * Uses HintColor and centred alignment so it reads as a hint rather than entered text.
         */
        val locationOriginPlaceholder: @Composable () -> Unit = {
            Text(text = stringResource(R.string.location_origin_placeholder), style = MaterialTheme.typography.bodyMedium.copy(color = HintColor, textAlign = TextAlign.Center))
        }

        val searchIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_search), contentDescription = "Search Icon", tint = HintColor)
        }

        /**
         * searchIcon must stay declared above this line, because object properties initialize top
         * to bottom and a later-declared lambda would still be null here.
         */
        val searchIconButton: @Composable () -> Unit = {
            IconButton(onClick = {}, content = searchIcon)
        }

        val locationDestinationLabel: @Composable () -> Unit = {
            Text(text = stringResource(R.string.location_destination), modifier = Modifier.padding(bottom = 4.toDimen()), style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold))
        }

        val locationDestinationPlaceholder: @Composable () -> Unit = {
            Text(text = stringResource(R.string.location_destination_placeholder), style = MaterialTheme.typography.bodyMedium.copy(color = HintColor, textAlign = TextAlign.Center))
        }

        val trailingSearchIcon: @Composable () -> Unit = {
            Icon(painter = painterResource(R.drawable.ic_search), contentDescription = "Search Icon", tint = HintColor)
        }

        /**
         * Relies on trailingSearchIcon being declared above it, for the same initialization-order
         * reason as searchIconButton.
         */
        val trailingSearchIconButton: @Composable () -> Unit = {
            IconButton(onClick = {}, content = trailingSearchIcon)
        }

        /**
         * Unit text is drawn in UnitLabelColor over bodyMedium.
         */
        val weightUnitLabel: @Composable () -> Unit = {
            Text(text = stringResource(R.string.kg), style = MaterialTheme.typography.bodyMedium.copy(color = UnitLabelColor))
        }
    }
}
