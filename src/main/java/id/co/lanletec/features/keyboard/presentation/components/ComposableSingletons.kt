/*
 * Stores composable lambdas as fields of objects, so each call site reuses the same instance. They
 * build on each other: lambda-2 draws a text-and-edit-icon row, lambda-3 wraps that row in a
 * themed card, lambda-4 stacks two KeyboardTopBarTitleActionComponent calls using lambda-1 and
 * lambda-3 as their actions, and lambda-5 places that column inside a Surface. Each reference to
 * an earlier lambda is read inside a lambda body, when the lambda runs, not when the field is set.
 */
package id.co.lanletec.features.keyboard.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import id.co.lanletec.R
import id.co.lanletec.features.order.presentation.screens.KycUnverifiedItem
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerA
import id.lorvalio.everboard.utils.scaledDp

// Shared composable lambda instances used by the keyboard components.
internal object ComposableSingletonsKeyboard {
  internal object ErrorMessageKt {
    /**
     * The RowScope receiver means this content can only fill a slot that supplies a Row scope.
     */
    public val `lambda-1`: @Composable RowScope.() -> Unit = {
      Text(
        text = stringResource(id = R.string.btn_back),
        color = Color.White,
      )
    }
  }

  internal object KeyboardTopBarTitleActionComponentKt {
    public val `lambda-1`: @Composable RowScope.() -> Unit = {
      KycUnverifiedItem()
    }

    /**
     * The receiver is ColumnScope because lambda-3 passes this lambda as the Card's content, and
     * that slot expects ColumnScope content.
     */
    public val `lambda-2`: @Composable ColumnScope.() -> Unit = {
      Row(
        modifier = Modifier
          .padding(6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = "081234567890",
          color = Color.White,
        )
        // The text and icon are 6 dp apart; the icon size uses scaledDp, while the padding and gap
        // use fixed dp.
        Spacer(modifier = Modifier.width(6.dp))
        Icon(
          painter = painterResource(id = R.drawable.edit),
          contentDescription = "Icon Edit",
          modifier = Modifier
            .size(16.scaledDp())
            .clickable {
            },
        )
      }
    }

    public val `lambda-3`: @Composable RowScope.() -> Unit = {
      Card(
        shape = RoundedCornerShape(8),
        colors = CardDefaults.cardColors(
          containerColor = themeSwatchLowerA,
          contentColor = Color.White,
        ),
        content = `lambda-2`
      )
    }

    public val `lambda-4`: @Composable () -> Unit = {
      Column {
        // The first row passes no iconResId, and the second row does.
        KeyboardTopBarTitleActionComponent(
          action = `lambda-1`,
          label = stringResource(id = R.string.label_kyc),
        )
        KeyboardTopBarTitleActionComponent(
          action = `lambda-3`,
          iconResId = R.drawable.ic_outline_label,
          label = stringResource(id = R.string.label),
        )
      }
    }

    public val `lambda-5`: @Composable () -> Unit = {
      Surface(
        content = `lambda-4`
      )
    }
  }
}
