/*
 * Composable back arrow for the address screens. It draws a 20 scaled-dp arrow icon tinted with
 * the theme icon colour and pops the navigation back stack when tapped.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.scaledDp

private class OrderAddressBackIcon(private val navController: NavController) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = "Arrow back icon",
            modifier = Modifier
                .size(20.scaledDp())
                .clickable {
                    // Pops only the top destination. If nothing can be popped, the call returns
                    // false and the screen stays as it is.
                    navController.popBackStack()
                },
            tint = EverboardTheme.iconColor()
        )
    }
}
