/*
 * Holds prebuilt composable lambdas, grouped by order screen, that render top bar titles, a
 * payment button label and an unverified-KYC row. Each lambda is a val created once, when its
 * object is first used, so a screen passes the same instance as slot content rather than building
 * a new lambda. String resources are read only when a lambda runs inside a composition. The
 * RowScope and ColumnScope receivers limit the payment label and KYC content to slots of those
 * scopes.
 */
package id.co.lanletec.features.order.presentation.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.DimenHelper

// The nested objects are named apart from the classes the Compose compiler generates for these files.
object ComposableSingletons {

    // OrderScreen
    object OrderScreenLambdas {
        // Title bar with the cart icon.
        internal val ordersTitleLambda: @Composable () -> Unit = {
            KeyboardTopBarTitleScreen(
                icon = R.drawable.ic_shopping_cart,
                title = stringResource(R.string.label_orders),
            )
        }
    }

    // OrderSummaryScreen
    object OrderSummaryScreenLambdas {
        /**
         * Draws the same title as the payment screen's summaryTitleLambda but is a separate val,
         * so editing one leaves the other unchanged.
         */
        internal val summaryTitleLambda: @Composable () -> Unit = {
            KeyboardTopBarTitleScreen(title = stringResource(R.string.label_summary))
        }
    }

    // OrderPaymentScreen
    object OrderPaymentScreenLambdas {
        /**
         * Renders the same summary title as the order summary screen, with no icon.
         */
        internal val summaryTitleLambda: @Composable () -> Unit = {
            KeyboardTopBarTitleScreen(title = stringResource(R.string.label_summary))
        }

        /**
         * Button label content.
         */
        internal val paymentButtonLambda: @Composable RowScope.() -> Unit = {
            Text(text = stringResource(R.string.btn_payment_now), color = Color.White)
        }
    }

    object ValidationScreenLambdas {
        /**
         * Both padding values are 6, so the row gets DimenHelper.dp(6) on all four sides.
         */
        internal val kycCardLambda: @Composable ColumnScope.() -> Unit = {
            Row(
                modifier = Modifier.padding(horizontal = DimenHelper.dp(6), vertical = DimenHelper.dp(6)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The colour comes from the theme swatch, unlike the payment label's fixed white.
                Text(text = stringResource(R.string.label_kyc_unverified), color = EverboardTheme.themeSwatchLowerH)
            }
        }
    }
}
