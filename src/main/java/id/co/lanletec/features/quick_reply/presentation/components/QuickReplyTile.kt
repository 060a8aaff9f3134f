package id.co.lanletec.features.quick_reply.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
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
import androidx.compose.ui.text.style.TextOverflow

import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.AppColors
import id.lorvalio.everboard.utils.DimenHelper

import j0.c_2
import j0.e_2

// Cached composable lambdas of the quick reply tile buttons.
internal object `ComposableSingletons$QuickReplyTileKt` {

    /**
     * This is the tile's send icon. The row scope is unused, so the skip test masks changed with
     * 0x51; a value of 0x10 may take the first branch, while 0x11 never does.
     */
    internal val `lambda-1`: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* -558597216 */
        -558597216,
        false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.i()) {
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        -558597216,
                        changed,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$QuickReplyTileKt.lambda-1.<anonymous> (QuickReplyTile.kt:137)",
                    )
                }
                IconKt.b(
                    c_2.d(
                        R.drawable.ic_send,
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
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is the tile's more icon. It is the same as lambda-1 apart from key, trace text and
     * drawable.
     */
    internal val `lambda-2`: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* -1988534338 */
        -1988534338,
        false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.i()) {
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        -1988534338,
                        changed,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$QuickReplyTileKt.lambda-2.<anonymous> (QuickReplyTile.kt:159)",
                    )
                }
                IconKt.b(
                    c_2.d(
                        R.drawable.ic_more,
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
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is the tile's delete entry: icon, horizontal 5 size, then label. It matches the bottom
     * sheet's delete button, except that no row-scope modifier is used, so this lambda keeps the
     * 0x51 mask.
     */
    internal val `lambda-3`: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(  /* -577471106 */
        -577471106,
        false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.i()) {
                composer.I()
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.traceEventStart(
                        -577471106,
                        changed,
                        -1,
                        "id.co.lanletec.features.quick_reply.presentation.components.ComposableSingletons\$QuickReplyTileKt.lambda-3.<anonymous> (QuickReplyTile.kt:205)",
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
                // DimenHelper.horizontalDp takes the composer, so the size is computed here. The
                // value 5 matches the bottom sheet buttons, so keep the two in step.
                r0_2.a(
                    SizeKt.y(
                        Modifier.Companion,
                        DimenHelper.horizontalDp(5, 0.0f, composer, 6, 1),
                    ),
                    composer,
                    0,
                )
                val s1 = e_2.a(
                    R.string.label_delete,
                    composer,
                    6,
                )
                // This is the same style as the bottom sheet's edit and delete labels. Change them
                // together.
                val style = TextStyle.e(
                    MaterialTheme.a.c(composer, MaterialTheme.b).b(), AppColors.contentColor(), 0L, FontWeight.d.k(),
                    null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null,
                    null, null, null, null, 16777210, null,
                )
                // Unlike the sheet's delete label, this call passes TextOverflow.b.b(), false and
                // 1 where the sheet passes defaults. Its changed and default arguments (3120,
                // 55294) differ to match, so they must change with those values.
                TextKt.Text(
                    s1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.b.b(), false, 1, 0, null,
                    style, composer, 0, 3120, 55294,
                )
                if (ComposerKt.K()) {
                    ComposerKt.U()
                }
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>
}
