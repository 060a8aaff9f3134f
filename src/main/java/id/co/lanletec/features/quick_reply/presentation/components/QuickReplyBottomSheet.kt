package id.co.lanletec.features.quick_reply.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.m0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material3.IconKt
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

import j0.c_2
import j0.e_2

// Cached composable lambdas of the quick reply bottom sheet buttons.
internal object `ComposableSingletons$QuickReplyBottomSheetKt` {

    /**
     * This is the edit button's content: an icon, a horizontal 5 size, then the label. Unlike
     * lambda-3 and lambda-4, its label modifier reads rowScope, so changes to the scope must be
     * folded into dirty before the skip test.
     */
    internal val `lambda-1`: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* -469346267 */
        -469346267,
        false,
        { rowScope: RowScope, composer: Composer, changed: Int ->
            var dirty = changed
            // Record whether the row scope changed when the caller did not know it.
            if ((dirty and 0xE) == 0) {
                // Worked example: changed 0x10 with composer.R false gives 0x12, which matches
                // 0x12 under mask 0x5B. With R true it gives 0x14, which masks to 0x10, so the
                // content is emitted again.
                dirty = dirty or if (composer.R(rowScope)) 4 else 2
            }
            // This tests dirty, not changed. Testing changed would drop the row-scope bits added
            // just above.
            if ((dirty and 0x5B) == 0x12 && composer.i()) {
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        -469346267,
                        dirty,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$QuickReplyBottomSheetKt.lambda-1.<anonymous> (QuickReplyBottomSheet.kt:160)",
                    )
                }
                IconKt.b(
                    c_2.d(
                        R.drawable.ic_edit,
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
                // DimenHelper.horizontalDp takes the composer, so the size is computed inside the
                // lambda rather than held as a constant.
                val companion = Modifier.Companion
                r0_2.a(
                    SizeKt.y(
                        companion,
                        DimenHelper.horizontalDp(5, 0.0f, composer, 6, 1),
                    ),
                    composer,
                    0,
                )
                val label = e_2.a(
                    R.string.label_edit,
                    composer,
                    6,
                )
                // The delete button builds an identical style from MaterialTheme,
                // AppColors.contentColor() and FontWeight.d.k(). Change both together so the two
                // buttons stay alike.
                val style = TextStyle.e(
                    MaterialTheme.a.c(composer, MaterialTheme.b).b(), AppColors.contentColor(), 0L, FontWeight.d.k(),
                    null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null,
                    null, null, null, null, 16777210, null,
                )
                // The second argument is built from rowScope. That is why this lambda tracks the
                // scope, while lambda-3 and lambda-4 ignore it.
                TextKt.Text(
                    label, m0_2.a(rowScope, companion, 1.0f, false, 2, null), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532,
                )
                if (ComposerKt.K()) {
                    ComposerKt.U()
                }
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is the delete button's content, built exactly like lambda-1 but with ic_remove and
     * label_delete. QuickReplyTile's delete entry uses the same drawable, string and horizontal 5
     * size.
     */
    internal val `lambda-2`: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* -251426724 */
        -251426724,
        false,
        { rowScope: RowScope, composer: Composer, changed: Int ->
            var dirty = changed
            // Record whether the row scope changed when the caller did not know it.
            if ((dirty and 0xE) == 0) {
                // This is the same scope check as lambda-1. Without it, a changed row scope could
                // match 0x12 and take the first branch.
                dirty = dirty or if (composer.R(rowScope)) 4 else 2
            }
            if ((dirty and 0x5B) == 0x12 && composer.i()) {
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        -251426724,
                        dirty,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$QuickReplyBottomSheetKt.lambda-2.<anonymous> (QuickReplyBottomSheet.kt:190)",
                    )
                }
                IconKt.b(
                    c_2.d(
                        R.drawable.ic_remove,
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
                val companion2 = Modifier.Companion
                r0_2.a(
                    SizeKt.y(
                        companion2,
                        DimenHelper.horizontalDp(5, 0.0f, composer, 6, 1),
                    ),
                    composer,
                    0,
                )
                val label = e_2.a(
                    R.string.label_delete,
                    composer,
                    6,
                )
                val style = TextStyle.e(
                    MaterialTheme.a.c(composer, MaterialTheme.b).b(), AppColors.contentColor(), 0L, FontWeight.d.k(),
                    null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null,
                    null, null, null, null, 16777210, null,
                )
                // This label reads rowScope too. If that argument no longer used the scope, this
                // lambda could drop the dirty bookkeeping and use the 0x51 mask instead.
                TextKt.Text(
                    label, m0_2.a(rowScope, companion2, 1.0f, false, 2, null), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532,
                )
                if (ComposerKt.K()) {
                    ComposerKt.U()
                }
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is the cancel button's text. The row scope is unused, so only the incoming changed
     * value is masked, with 0x51, as in the keyboard top bar.
     */
    internal val `lambda-3`: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* -263988125 */
        -263988125,
        false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.i()) {
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        -263988125,
                        changed,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$QuickReplyBottomSheetKt.lambda-3.<anonymous> (QuickReplyBottomSheet.kt:289)",
                    )
                }
                // Cancel and confirm texts share typography, weight and alignment. Only the string
                // and the colour differ, so change these arguments in both places.
                TextKt.Text(
                    e_2.a(
                        R.string.label_cancel,
                        composer,
                        6,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.e(
                        MaterialTheme.a.c(composer, MaterialTheme.b).b(), AppColors.contentColor(), 0L,
                        FontWeight.d.k(), null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        TextAlign.g(TextAlign.b.a()), null, 0L, null, null, null, null, null, null, 16744442, null,
                    ),
                    composer, 0, 0, 65534,
                )
                if (ComposerKt.K()) {
                    ComposerKt.U()
                }
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is the confirm-delete text. It matches lambda-3 except for label_yes_delete and
     * AppColors.confirmTextColor(), which sets it apart from cancel.
     */
    internal val `lambda-4`: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* -2101172827 */
        -2101172827,
        false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.i()) {
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        -2101172827,
                        changed,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$QuickReplyBottomSheetKt.lambda-4.<anonymous> (QuickReplyBottomSheet.kt:317)",
                    )
                }
                TextKt.Text(
                    e_2.a(
                        R.string.label_yes_delete,
                        composer,
                        6,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.e(
                        MaterialTheme.a.c(composer, MaterialTheme.b).b(), AppColors.confirmTextColor(), 0L,
                        FontWeight.d.k(), null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        TextAlign.g(TextAlign.b.a()), null, 0L, null, null, null, null, null, null, 16744442, null,
                    ),
                    composer, 0, 0, 65534,
                )
                if (ComposerKt.K()) {
                    ComposerKt.U()
                }
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>
}
