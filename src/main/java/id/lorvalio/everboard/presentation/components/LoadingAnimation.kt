/*
 * Shows a rotating loading image with an optional bold message under it. One Animatable, started
 * once by a LaunchedEffect, spins the image through a full turn every 3 seconds, and the image
 * reads its angle while composing. The preview stacks a bare instance above one with a message.
 */
package id.lorvalio.everboard.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import id.lorvalio.everboard.R
import id.lorvalio.everboard.utils.responsiveSize
import id.lorvalio.everboard.utils.responsiveSpacing

@Composable
fun LoadingAnimation(modifier: Modifier = Modifier, message: String? =null){
    // Seeds the Animatable and stores the angle reached on each animation frame; it is read only
    // when the effect starts, so here the target is 0 + 360.
    var currentRotation by remember { mutableFloatStateOf(0f) }

    val rotation = remember { Animatable(currentRotation) }

    // Keyed on Unit, so this runs once while the composable stays on screen. It is cancelled when
    // the composable leaves and restarts from 0 when it returns.
    LaunchedEffect(Unit) {
        // Linear easing over 3000 ms gives 120 degrees per second. Restart jumps from 360 back to
        // 0, which looks the same, so the loop shows no seam.
        rotation.animateTo(
            targetValue = currentRotation + 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 3000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        ) {
            // Keep the last reached angle in sync with the running animation
            currentRotation = value
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(responsiveSize(24)).aspectRatio(1f)
        ) {
            // Reading rotation.value here recomposes this image on every frame. The circle clip is
            // applied before rotate.
            Image(
                painter = painterResource(id = R.drawable.loading),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .rotate(rotation.value)
            )
        }
        // Null hides the text, but an empty string still adds its top padding.
        if(message != null){
            Text(
                text = message,
                modifier = Modifier.padding(top = responsiveSpacing(8)),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

@Preview(showBackground = true, widthDp = 200, heightDp = 400)
@Composable
fun LoadingAnimationScreenPreview(){
    Column {
        LoadingAnimation()
        LoadingAnimation(message="Mohon Tunggu Sebentar")
    }

}
