/*
 * Keeps one composable lambda instance, wrapping HomeKeyboardScreenLambda1, created once when this
 * object is initialised.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsHomeKeyboardScreenKt {

    @JvmField
    var `lambda-1`: (Composer, Int) -> Unit =
            composableLambdaInstance(371818697, false, HomeKeyboardScreenLambda1) as (Composer, Int) -> Unit

    /**
     * Reads the field at each call, so callers get whatever value the field holds then.
     */
    fun `getLambda-1`(): (Composer, Int) -> Unit = `lambda-1`
}
