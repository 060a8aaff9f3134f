package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import id.co.lanletec.consts.MessageCardType
import id.co.lanletec.features.order.presentation.components.OrderMessageCard
import id.lorvalio.everboard.utils.DimenHelper

/**
 * Shows the warning card inside a box built from the given modifier. Closing the card clears
 * isWarningShowDelegate.
 */
internal class WarningMessageContent(
    private val modifier: Modifier,
    private val isWarningShowDelegate: MutableState<Boolean>
) :
    (Composer, Int) -> Unit {
    override fun invoke(it: Composer, changed: Int) {
        if ((changed and 0x000B) == 0x0002 && it.i()) {
            it.I()
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(
                    1942778517,
                    changed,
                    -1,
                    "id.co.lanletec.features.order.presentation.screens.catalog.EditCatalogProductScreen.<anonymous>.<anonymous>.<anonymous> (EditCatalogProductScreen.kt:237)"
                )
            }
            // The extra spacing is a scaled 8 value added to the given modifier. The other three
            // sides stay at 0.
            val boxModifier = PaddingKt.m(
                modifier,
                0.0F,
                0.0F,
                0.0F,
                DimenHelper.scaledDp(8, 0.0F, it, 6, 1),
                7,
                null
            )

            // Box layout holding the warning card
            it.y(733328855)
            val measurePolicy = BoxKt.h(Alignment.a.n(), false, it, 0)
            it.y(-1323940314)
            val compositeKeyHash = ComposablesKt.a(it, 0)
            val localMap = it.p()
            val nodeFactory = ComposeUiNode.h.a()
            val materializer = LayoutKt.c(boxModifier)
            if (it.j() !is Applier<*>) {
                ComposablesKt.c()
            }
            it.F()
            if (it.f()) {
                it.C(nodeFactory)
            } else {
                it.q()
            }
            val updater = Updater.a(it)
            Updater.c(updater, measurePolicy, ComposeUiNode.h.e())
            Updater.c(updater, localMap, ComposeUiNode.h.g())
            val setCompositeKeyHash = ComposeUiNode.h.b()
            // The key hash is written only when updater.f() holds or the stored value differs.
            // This avoids rewriting an unchanged hash.
            if (updater.f() || updater.z() != compositeKeyHash) {
                updater.r(compositeKeyHash)
                updater.J(compositeKeyHash, setCompositeKeyHash)
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(it)), it, 0)
            it.y(2058660585)

            val messageCardType = MessageCardType.WARNING
            // remembered dismiss action
            it.y(-1504631169)
            // A WarningDismissAction is created and stored only when the read value equals
            // Composer.a.a(). Otherwise the earlier instance is reused, so the card keeps the same
            // close action across runs.
            var dismissAction = it.z()
            if (dismissAction == Composer.a.a()) {
                dismissAction = WarningDismissAction(
                    isWarningShowDelegate = isWarningShowDelegate
                )
                it.r(dismissAction)
            }
            // This branch only ever stores a WarningDismissAction, which is a () -> Unit.
            @Suppress("UNCHECKED_CAST")
            val closeAction = dismissAction as () -> Unit
            it.Q()
            OrderMessageCard(messageCardType, null, closeAction, it, 390, 2)

            it.Q()
            it.s()
            it.Q()
            it.Q()
            if (ComposerKt.K()) {
                ComposerKt.U()
            }
        }
    }
}
