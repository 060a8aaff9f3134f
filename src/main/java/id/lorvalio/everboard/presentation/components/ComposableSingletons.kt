/*
 * Holds fixed composable lambdas for four form components: a focusable text field, a form button,
 * a form text field and a text field with a trailing button. Each component has its own nested
 * object. Every lambda is built once through composableLambdaInstance and kept in a val, so
 * callers reuse one instance rather than creating a new lambda on each composition. The contents
 * are all constant: short texts, a search icon, a "Kg" unit badge, and calls with empty click
 * handlers or fixed values. Some lambdas pass an earlier sibling into a slot, such as an icon
 * placed inside an IconButton.
 */
package id.lorvalio.everboard.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import id.lorvalio.everboard.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper

internal object ComposableSingletonsKit {
  internal object FocusableTextFieldKt {
    public val lambda1: @Composable () -> Unit = composableLambdaInstance(-640375698, false) @Composable {
      Text(text = "test")
    } as @Composable () -> Unit

    /**
     * Draws a square sized by DimenHelper.dp(40) that holds a "Kg" text. Only its top-end and
     * bottom-end corners are rounded, at 4 dp, so the badge has square corners on its start side
     * and rounded ones on its end side.
     */
    public val lambda2: @Composable () -> Unit = composableLambdaInstance(-304994170, false) @Composable {
      Box(modifier = Modifier
        .size(DimenHelper.dp(40))
        .background(EverboardTheme.themeSwatchLowerI2, RoundedCornerShape(topEnd = 4.dp,
          bottomEnd = 4.dp)),
        contentAlignment = Alignment.Center) {
        Text(
          text = "Kg",
          style = MaterialTheme.typography.bodyMedium.copy(color = EverboardTheme.themeSwatchLowerM2))
      }
    } as @Composable () -> Unit

    public val lambda3: @Composable () -> Unit = composableLambdaInstance(-1196863022, false) @Composable {
      Icon(
          painter = painterResource(R.drawable.ic_search),
          contentDescription = "Search Icon",
          tint = EverboardTheme.iconTint
      )
    } as @Composable () -> Unit

    /**
     * The click handler does nothing. lambda3 is read only when this lambda runs, after the object
     * has finished initializing, so the order of the two declarations does not matter.
     */
    public val lambda4: @Composable () -> Unit = composableLambdaInstance(-2057802353, false) @Composable {
      IconButton(onClick = {}, content = lambda3)
    } as @Composable () -> Unit
  }

  /**
   * Both lambdas render the same FormButton labelled "Cari" with an empty trailing click lambda.
   * They are still separate instances, each with its own key.
   */
  internal object FormButtonKt {
    public val lambda1: @Composable () -> Unit = composableLambdaInstance(-1183546156, false) @Composable {
      FormButton(label = "Cari") {
      }
    } as @Composable () -> Unit

    public val lambda2: @Composable () -> Unit = composableLambdaInstance(-1013621212, false) @Composable {
      FormButton(label = "Cari") {
      }
    } as @Composable () -> Unit
  }

  internal object FormTextFieldKt {
    public val lambda1: @Composable () -> Unit = composableLambdaInstance(2036067204, false) @Composable {
      Text(
        modifier = Modifier.padding(bottom = DimenHelper.dp(4)),
        text = "Berat",
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
    } as @Composable () -> Unit

    public val lambda2: @Composable () -> Unit = composableLambdaInstance(-1669329591, false) @Composable {
      Text(
        text = "Kg",
        style = MaterialTheme.typography.bodyMedium.copy(color = EverboardTheme.themeSwatchLowerM2))
    } as @Composable () -> Unit

    /**
     * Has the same content as lambda2 but is a separate instance. lambda4 uses it as a suffix
     * rather than as a trailing icon.
     */
    public val lambda3: @Composable () -> Unit = composableLambdaInstance(-259660030, false) @Composable {
      Text(
        text = "Kg",
        style = MaterialTheme.typography.bodyMedium.copy(color = EverboardTheme.themeSwatchLowerM2))
    } as @Composable () -> Unit

    /**
     * Stacks two FormTextField variants top to bottom and aligns them to the start edge, so both
     * slot layouts appear together.
     */
    public val lambda4: @Composable () -> Unit = composableLambdaInstance(1720739566, false) @Composable {
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Passes lambda1 as the leading slot and lambda2 as the trailing slot. valueProvider
        // always returns "1", and the field asks for the number keyboard type.
        FormTextField(leadingIcon=lambda1, trailingIcon=lambda2, valueProvider={ "1" }, keyboardOptions=KeyboardOptions(keyboardType=KeyboardType.Number))
        // Uses the same fixed value and keyboard, but the unit text goes in the suffix slot and no
        // leading slot is given.
        FormTextField(suffix=lambda3, valueProvider={ "1" }, keyboardOptions=KeyboardOptions(keyboardType=KeyboardType.Number))
      }
    } as @Composable () -> Unit
  }

  /**
   * Repeats the "Kg" badge and the search icon button from the focusable text field group, and
   * adds a "+62" text and a plain "Test" text.
   */
  internal object TrailingButtonTextFieldKt {
    public val lambda1: @Composable () -> Unit = composableLambdaInstance(2110143700, false) @Composable {
      Text(text = "+62")
    } as @Composable () -> Unit

    public val lambda2: @Composable () -> Unit = composableLambdaInstance(-662780820, false) @Composable {
      Box(modifier = Modifier
        .size(DimenHelper.dp(40))
        .background(EverboardTheme.themeSwatchLowerI2, RoundedCornerShape(topEnd = 4.dp,
          bottomEnd = 4.dp)),
        contentAlignment = Alignment.Center) {
        Text(
          text = "Kg",
          style = MaterialTheme.typography.bodyMedium.copy(color = EverboardTheme.themeSwatchLowerM2))
      }
    } as @Composable () -> Unit

    public val lambda3: @Composable () -> Unit = composableLambdaInstance(-1529113275, false) @Composable {
      Text(text = "Test")
    } as @Composable () -> Unit

    public val lambda4: @Composable () -> Unit = composableLambdaInstance(1625853714, false) @Composable {
      Icon(painter = painterResource(R.drawable.ic_search), contentDescription = "Search Icon", tint =
          EverboardTheme.iconTint)
    } as @Composable () -> Unit

    public val lambda5: @Composable () -> Unit = composableLambdaInstance(706538229, false) @Composable {
      // Wraps the search icon from lambda4 in an IconButton whose click handler does nothing.
      IconButton(onClick = {}, content = lambda4)
    } as @Composable () -> Unit
  }
}
