/*
 * Draws one keyboard action item in Jetpack Compose: an optional icon above a text label, tinted
 * with one color. It has two layouts, chosen by whether a divider color is given. With a divider
 * color, the item sits in a full-width row followed by a thin vertical divider. Without one, it is
 * a fixed-width column. A hidden item draws nothing, and a second overload maps the home screen's
 * parameter names onto the main function.
 */
package id.lorvalio.everboard.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerI2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperW1
import id.lorvalio.everboard.utils.condition
import id.lorvalio.everboard.utils.scaledDp

import id.lorvalio.everboard.R

@Composable
fun KeyboardActionItemScreen(
  modifier: Modifier = Modifier,
  label: String,
  visible: Boolean = true,
  iconResId: Int? = null,
  labelStyle: TextStyle? = null,
  color: Color = themeSwatchLowerC2,
  dividerColor: Color? = null,
  onClick: (() -> Unit)? = null,
) {
  // Returning early means a hidden item takes no space at all, so nothing is left behind in the
  // parent layout.
  if (!visible) return

  // Here dividerColor decides the layout as well as the color: any non-null value picks the row
  // with a divider, and null picks the fixed-width column.
  if (dividerColor != null) {
    // Item followed by a vertical divider on its right side
    Row(
      modifier = modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min)
    ) {
      // The Row's IntrinsicSize.Min height lets this column and the divider fill only the height
      // of the tallest child. In this form the tap target is attached whether or not onClick is
      // set, and a null handler makes the tap do nothing.
      Column(
        modifier = Modifier
          .fillMaxHeight()
          .clickable { onClick?.invoke() }
          ,
        verticalArrangement = if (iconResId == null) Arrangement.Center else Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        if (iconResId != null) {
          // With an icon, SpaceBetween and the 0.4 weight here against 0.6 on the label share the
          // column height between them. Without one, the label alone is centred.
          Icon(
            painter = painterResource(id = iconResId),
            contentDescription = "shortcut icon ui",
            tint = color,
            modifier = Modifier
              .weight(0.4f)
          )
        }
        // The base style sets the item color and centred text, and merge lets labelStyle override
        // either of them.
        Text(
          text = label,
          style = MaterialTheme.typography.bodySmall
            .copy(color = color, textAlign = TextAlign.Center)
            .merge(labelStyle),
          modifier = Modifier.condition(iconResId != null) { weight(0.6f) },
        )
      }
      // The 21 scaled dp of horizontal padding spaces this item from the next one, and the divider
      // itself is 0.5 dp wide.
      Divider(
        color = dividerColor,
        modifier = Modifier
          .padding(horizontal = 21.scaledDp())
          .fillMaxHeight()
          .width(0.5.dp)
          ,
      )
    }
  } else {
    // This column has a fixed 60 scaled dp width, so the label below is kept to one line and cut
    // with an ellipsis. The click modifier is added only when onClick is present.
    Column(
      verticalArrangement = if (iconResId == null) Arrangement.Center else Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = modifier
        .width(60.scaledDp())
        .fillMaxHeight()
        .condition(onClick != null) {
          // Role.Image tells accessibility services to treat the tap target as an image.
          clickable(
            role = Role.Image,
          ) { onClick?.invoke() }
        },
    ) {
      if (iconResId != null) androidx.compose.material3.Icon(
        painter = painterResource(id = iconResId),
        contentDescription = "shortcut icon ui",
        tint = color,
        modifier = Modifier
          .weight(0.4f)
      )
          Text(
            text = label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
              .copy(color = color, textAlign = TextAlign.Center)
              .merge(labelStyle),
            modifier = Modifier.condition(iconResId != null) {weight(0.6f) },
      )
    }
  }
}

@Preview
@Composable
fun KeyboardActionItemScreenPreview() {
  // Shows the column form with an icon and no handler, so the preview item cannot be tapped.
  KeyboardActionItemScreen(
    modifier = Modifier
      .background(themeSwatchUpperW1),
    label = "Cek Ongkir",
    iconResId = R.drawable.ic_truck,
  )
}

@Preview
@Composable
fun KeyboardActionItemScreenLabelOnlyPreview() {
  // Shows the divider form with a label only, so the label is vertically centred.
  KeyboardActionItemScreen(
    modifier = Modifier
      .background(themeSwatchUpperW1),
    label = "Cek Ongkir",
    dividerColor = themeSwatchLowerI2,
  )
}

/**
 * The same item under the parameter names the home screen uses.
 */
@Composable
fun KeyboardActionItemScreen(
  modifier: Modifier = Modifier,
  title: String,
  isVisible: Boolean = true,
  icon: Int? = null,
  onClick: (() -> Unit)? = null,
) = KeyboardActionItemScreen(modifier = modifier, label = title, visible = isVisible, iconResId = icon, onClick = onClick)
