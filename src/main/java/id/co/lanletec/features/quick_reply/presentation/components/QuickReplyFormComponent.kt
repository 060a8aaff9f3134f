package id.co.lanletec.features.quick_reply.presentation.components

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.AppColors
import id.lorvalio.everboard.utils.DimenHelper

import j0.e_2

// Cached composable lambdas of the quick reply form labels and placeholders.
internal object `ComposableSingletons$QuickReplyFormComponentKt` {

    /**
     * This is the label above the name field. lambda-1 and lambda-3 share modifier and style, and
     * lambda-2 and lambda-4 share the hint style. Keep each pair in step so the name and
     * description fields look alike.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* 2056485177 */
        2056485177,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 0x2 && composer.i()) {
                // With mask 0xB, changed 0x2 may take this branch when composer.i() holds. Any
                // value masking to something other than 0x2, such as 0x3, always emits the label.
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        2056485177,
                        changed,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$QuickReplyFormComponentKt.lambda-1.<anonymous> (QuickReplyFormComponent.kt:96)",
                    )
                }
                // DimenHelper.verticalDp takes the composer, so this modifier is rebuilt inside
                // the lambda. Only the fourth size is non-zero, a vertical 4, and the first three
                // stay 0.0f.
                val modifier = PaddingKt.m(
                    Modifier.Companion, 0.0f, 0.0f, 0.0f, DimenHelper.verticalDp(4, 0.0f, composer, 6, 1), 7, null,
                )
                TextKt.Text(
                    e_2.a(
                        R.string.name,
                        composer,
                        6,
                    ),
                    modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.e(
                        MaterialTheme.a.c(composer, MaterialTheme.b).b(), 0L, 0L, FontWeight.d.g(), null, null,
                        null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null,
                        null, null, null, 16777211, null,
                    ),
                    composer, 0, 0, 65532,
                )
                if (ComposerKt.K()) {
                    ComposerKt.U()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * This is the name field placeholder, drawn in AppColors.hintColor(). It passes no font
     * weight, unlike the label's FontWeight.d.g().
     */
    internal val `lambda-2`: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* 1304818235 */
        1304818235,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 0x2 && composer.i()) {
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        1304818235,
                        changed,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$QuickReplyFormComponentKt.lambda-2.<anonymous> (QuickReplyFormComponent.kt:103)",
                    )
                }
                // No modifier is passed here. Only the labels carry the vertical 4 size.
                TextKt.Text(
                    e_2.a(
                        R.string.fill_quick_reply_name_here,
                        composer,
                        6,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.e(
                        MaterialTheme.a.c(composer, MaterialTheme.b).b(), AppColors.hintColor(), 0L, null, null,
                        null, null, null, 0L, null, null, null, 0L, null, null, null, TextAlign.g(TextAlign.b.a()),
                        null, 0L, null, null, null, null, null, null, 16744446, null,
                    ),
                    composer, 0, 0, 65534,
                )
                if (ComposerKt.K()) {
                    ComposerKt.U()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * This is the label above the description field, taken from R.string.fill. It repeats
     * lambda-1's modifier and style with its own verticalDp call.
     */
    internal val `lambda-3`: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* -139472990 */
        -139472990,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 0x2 && composer.i()) {
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        -139472990,
                        changed,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$QuickReplyFormComponentKt.lambda-3.<anonymous> (QuickReplyFormComponent.kt:126)",
                    )
                }
                val modifier2 = PaddingKt.m(
                    Modifier.Companion, 0.0f, 0.0f, 0.0f, DimenHelper.verticalDp(4, 0.0f, composer, 6, 1), 7, null,
                )
                TextKt.Text(
                    e_2.a(
                        R.string.fill,
                        composer,
                        6,
                    ),
                    modifier2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.e(
                        MaterialTheme.a.c(composer, MaterialTheme.b).b(), 0L, 0L, FontWeight.d.g(), null, null,
                        null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null,
                        null, null, null, 16777211, null,
                    ),
                    composer, 0, 0, 65532,
                )
                if (ComposerKt.K()) {
                    ComposerKt.U()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * This is the description field placeholder. It matches lambda-2 in colour, alignment and
     * style and differs only in the string resource.
     */
    internal val `lambda-4`: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* -936898524 */
        -936898524,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 0x2 && composer.i()) {
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        -936898524,
                        changed,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$QuickReplyFormComponentKt.lambda-4.<anonymous> (QuickReplyFormComponent.kt:133)",
                    )
                }
                TextKt.Text(
                    e_2.a(
                        R.string.fill_quick_reply_desc_here,
                        composer,
                        6,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.e(
                        MaterialTheme.a.c(composer, MaterialTheme.b).b(), AppColors.hintColor(), 0L, null, null,
                        null, null, null, 0L, null, null, null, 0L, null, null, null, TextAlign.g(TextAlign.b.a()),
                        null, 0L, null, null, null, null, null, null, 16744446, null,
                    ),
                    composer, 0, 0, 65534,
                )
                if (ComposerKt.K()) {
                    ComposerKt.U()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
}
