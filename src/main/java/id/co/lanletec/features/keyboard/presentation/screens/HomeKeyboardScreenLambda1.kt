/*
 * Runs a two-argument composable body that either skips to its group end or, when tracing is
 * active, opens and closes a trace event around an empty body.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object HomeKeyboardScreenLambda1 : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key matches the one passed to composableLambdaInstance for this lambda.
                traceEventStart(371818697, changed, -1, "id.co.lanletec.features.keyboard.presentation.screens.ComposableSingletons\$HomeKeyboardScreenKt.lambda-1.<anonymous> (HomeKeyboardScreen.kt:93)")
            }

            // Tracing is checked again here, so the end event is sent only if tracing is still
            // running.
            if (isTraceInProgress()) {
                traceEventEnd()
            }

        }
    }
}
