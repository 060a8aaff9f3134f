package id.co.lanletec.features.order.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.DimenHelper
import j0.e_2

object ComposableSingletons {

    // OrderScreen
    object OrderScreenKt {
        /**
         * The body runs unless the changed bits report no change and the composer permits
         * skipping; in the skip case skipToGroupEnd keeps the previous output. The same check
         * guards every lambda in this object.
         */
        internal val ordersTitleLambda: (Composer, Int) -> Unit = composableLambdaInstance(
            1806510886,
            false,
            { composer: Composer, it: Int ->
                if ((it and 0b1011) != 0b0010 || !composer.skipping) {
                    // Trace start and end are both gated on isTraceInProgress(), so they stay
                    // paired whenever the body runs.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1806510886,
                            it,
                            -1,
                            "id.co.lanletec.features.order.presentation.screens.ComposableSingletons\$OrderScreenKt.lambda-1.<anonymous> (OrderScreen.kt:97)",
                        )
                    }
                    // Title bar with the cart icon and a zero sync-pay balance; the changed values
                    // tell the callee which arguments are static.
                    KeyboardTopBarTitleScreen(
                        modifier = null,
                        iconId = R.drawable.ic_shopping_cart,
                        title = e_2.a(R.string.label_orders, composer, 6),
                        syncPayBalance = 0L,
                        composer = composer,
                        changed = 0b110000,
                        changed1 = 0b1001,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping moves past this lambda's whole group, so none of the body's calls
                    // may be left half-done.
                    composer.skipToGroupEnd()
                }
            },
        ) as (Composer, Int) -> Unit
    }

    // OrderSummaryScreen
    object OrderSummaryScreenKt {
        internal val summaryTitleLambda: (Composer, Int) -> Unit = composableLambdaInstance(
            -2051367573,
            false,
            { composer: Composer, it: Int ->
                if ((it and 0b1011) != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2051367573,
                            it,
                            -1,
                            "id.co.lanletec.features.order.presentation.screens.ComposableSingletons\$OrderSummaryScreenKt.lambda-1.<anonymous> (OrderSummaryScreen.kt:91)",
                        )
                    }
                    KeyboardTopBarTitleScreen(
                        modifier = null,
                        iconId = null,
                        title = e_2.a(R.string.label_summary, composer, 6),
                        syncPayBalance = 0L,
                        composer = composer,
                        changed = 0,
                        changed1 = 0b1011,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as (Composer, Int) -> Unit
    }

    // OrderPaymentScreen
    object OrderPaymentScreenKt {
        /**
         * Renders the same summary title as the order summary screen, with no icon and a zero
         * balance.
         */
        internal val summaryTitleLambda: (Composer, Int) -> Unit = composableLambdaInstance(
            -954125973,
            false,
            { composer: Composer, it: Int ->
                if ((it and 0b1011) != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -954125973,
                            it,
                            -1,
                            "id.co.lanletec.features.order.presentation.screens.ComposableSingletons\$OrderPaymentScreenKt.lambda-1.<anonymous> (OrderPaymentScreen.kt:70)",
                        )
                    }
                    KeyboardTopBarTitleScreen(
                        modifier = null,
                        iconId = null,
                        title = e_2.a(R.string.label_summary, composer, 6),
                        syncPayBalance = 0L,
                        composer = composer,
                        changed = 0,
                        changed1 = 0b1011,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as (Composer, Int) -> Unit

        /**
         * Button label content. The mask here differs from the two-argument lambdas because the
         * RowScope receiver takes its own changed bits.
         */
        internal val paymentButtonLambda: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
            162312704,
            false,
            { button: RowScope, composer: Composer, it: Int ->
                if ((it and 0b01010001) != 0b0000010000 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            162312704,
                            it,
                            -1,
                            "id.co.lanletec.features.order.presentation.screens.ComposableSingletons\$OrderPaymentScreenKt.lambda-2.<anonymous> (OrderPaymentScreen.kt:171)",
                        )
                    }
                    Text(
                        text = e_2.a(R.string.btn_payment_now, composer, 6),
                        modifier = null,
                        color = Color.g(),
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = null,
                        composer = composer,
                        changed = 0b110000000,
                        changed1 = 0,
                        changed2 = 0b00000000000000011111111111111010,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as (RowScope, Composer, Int) -> Unit
    }

    // ValidationScreen
    object ValidationScreenKt {
        /**
         * Card content showing the unverified KYC label inside a padded row.
         */
        internal val kycCardLambda: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
            1221459252,
            false,
            { card: ColumnScope, composer: Composer, it: Int ->
                if ((it and 0b01010001) != 0b0000010000 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1221459252,
                            it,
                            -1,
                            "id.co.lanletec.features.order.presentation.screens.ComposableSingletons\$ValidationScreenKt.lambda-1.<anonymous> (ValidationScreen.kt:225)",
                        )
                    }
                    val modifier = PaddingKt.j(
                        Modifier,
                        DimenHelper.c(6, 0f, composer, 6, 1),
                        DimenHelper.b(6, 0f, composer, 6, 1),
                    )
                    val verticalAlignment = Alignment.i()
                    // Row holding a single text, laid out inline
                    composer.startReplaceableGroup(693286680)
                    // Horizontal arrangement and the vertical alignment from Alignment.i() fix how
                    // the row places its single child.
                    val measurePolicy = rowMeasurePolicy(Arrangement.g(), verticalAlignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    // The composite key hash identifies this position in the composition and is
                    // stored in the node.
                    val compositeKeyHash = g_2.a(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Companion
                    val constructor = nodeFactory.Constructor
                    val materializer = modifierMaterializerOf(modifier)
                    // The node can only be built when the composer's applier is an Applier;
                    // otherwise g_2.c() is called before any node work.
                    if (composer.applier !is Applier<*>) {
                        g_2.c()
                    }
                    // A new layout node is created only while the composer is inserting; on later
                    // passes the existing node is reused so its state survives recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy and composition locals are set before the key hash and
                    // modifier, so the node is configured before its content is composed.
                    val updater = Updater.a(composer)
                    Updater.c(updater, measurePolicy, nodeFactory.SetMeasurePolicy)
                    Updater.c(updater, localMap, nodeFactory.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = nodeFactory.SetCompositeKeyHash
                    // Writing the hash only on first insertion or when it differs from the
                    // remembered value avoids pushing the same hash into the node on every
                    // recomposition.
                    if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                        updater.updateRememberedValue(compositeKeyHash)
                        updater.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is materialized after measure policy, locals and key hash are
                    // set, so it sees a fully configured node.
                    materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // Text colour comes from the Everboard theme swatch rather than a fixed
                    // colour.
                    Text(
                        text = e_2.a(R.string.label_kyc_unverified, composer, 6),
                        modifier = null,
                        color = EverboardTheme.getThemeSwatchLowerH(),
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = null,
                        composer = composer,
                        changed = 0,
                        changed1 = 0,
                        changed2 = 0b00000000000000011111111111111010,
                    )
                    composer.endReplaceableGroup()
                    // Closing order mirrors the opening order: inner content group, then the node,
                    // then the two outer replaceable groups. A mismatch here corrupts the slot
                    // table.
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as (ColumnScope, Composer, Int) -> Unit
    }
}
