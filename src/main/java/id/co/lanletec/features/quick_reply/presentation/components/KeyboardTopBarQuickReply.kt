package id.co.lanletec.features.quick_reply.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt

import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.AppColors

import j0.c_2

// Cached composable lambdas of the keyboard top bar.
internal object `ComposableSingletons$KeyboardTopBarQuickReplyKt` {

    /**
     * The key 645971396 is passed again to traceEventStart below, and the two must stay equal. The
     * row scope is never read, so the skip test only looks at the 0x51 bits.
     */
    internal val `lambda-1`: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* 645971396 */
        645971396,
        false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.i()) {
                // With changed 0x10, masking with 0x51 gives 0x10, so this branch runs when
                // composer.i() holds. Any value with bit 0 set, such as 0x11, masks to 0x11 and
                // always reaches the else branch.
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        645971396,
                        changed,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$KeyboardTopBarQuickReplyKt.lambda-1.<anonymous> (KeyboardTopBarQuickReply.kt:37)",
                    )
                }
                // This uses the same ComposerKt.K() test as the start call above, so both run or
                // neither does. Nothing is emitted between them.
                if (ComposerKt.K()) {
                    ComposerKt.U()
                }
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * lambda-2 and lambda-3 differ only in key, trace text and drawable. Keep colour and trailing
     * arguments in step so the back and expand icons match.
     */
    internal val `lambda-2`: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* 992670704 */
        992670704,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 0x2 && composer.i()) {
                // With mask 0xB, changed 0x2 gives 0x2 and may take this branch. 0x3 gives 0x3 and
                // always draws the icon.
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        992670704,
                        changed,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$KeyboardTopBarQuickReplyKt.lambda-2.<anonymous> (KeyboardTopBarQuickReply.kt:102)",
                    )
                }
                IconKt.b(
                    c_2.d(
                        R.drawable.ic_arrow_back,
                        composer,
                        6,
                    ),
                    "",
                    null,
                    AppColors.contentColor(),
                    composer,
                    56,
                    4,
                )
                if (ComposerKt.K()) {
                    ComposerKt.U()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    internal val `lambda-3`: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* 1520064754 */
        1520064754,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 0x2 && composer.i()) {
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        1520064754,
                        changed,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$KeyboardTopBarQuickReplyKt.lambda-3.<anonymous> (KeyboardTopBarQuickReply.kt:110)",
                    )
                }
                IconKt.b(
                    c_2.d(
                        R.drawable.ic_expand,
                        composer,
                        6,
                    ),
                    "",
                    null,
                    AppColors.contentColor(),
                    composer,
                    56,
                    4,
                )
                if (ComposerKt.K()) {
                    ComposerKt.U()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
}
