/*
 * Lays out one sender or receiver address card as a row holding a location icon, a column of text,
 * a spacer and a box with an edit icon. The class is a three-argument function value, so its
 * invoke is the card's body and receives a k_2 value, the composer and the changed flags from
 * whoever builds the card. Only the two constructor fields feed the output: filterAddressType
 * picks the heading, and alriVioData supplies the address, generated address and note. The row,
 * column and box are each set up by the same sequence of composer and Updater calls, nested one
 * inside another.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.m0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.n1_2
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.e_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.x1_2
import androidx.compose.ui.b_2
import androidx.compose.ui.g_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.f0_2
import androidx.compose.ui.text.font.w_2
import app.address.AlriVioData
import id.co.lanletec.R
import id.co.lanletec.consts.FilterAddressType
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper
import j0.c_2

/**
 * The address card for the sender or receiver. With no alriVioData it still renders the
 * label, empty address lines and a note of "-".
 */
internal class OrderContactFormCardContent(
    private val filterAddressType: FilterAddressType,
    private val alriVioData: AlriVioData?,
) : (k_2, i_2, Int) -> Unit {
    override fun invoke(thisCard: k_2, composer: i_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows it
        if ((changed and 0x51) == 16 && composer.i()) {
            // The test masks changed with 0x51 (81, bits 0, 4 and 6) and needs exactly 16, so
            // changed = 16 or 48 can skip, while 17 or 80 cannot because bit 0 or bit 6 is also
            // set; composer.i() must also return true.
            composer.I()
        } else {
            // V and the U call at the end both run only under ComposerKt.K(); V receives this
            // body's key 1853490611, the changed flags, -1 and a label naming the enclosing screen
            // lambda.
            if (ComposerKt.K()) {
                ComposerKt.V(
                    1853490611,
                    changed,
                    -1,
                    "id.co.lanletec.features.order.presentation.screens.address.OrderContactFormScreen.<anonymous>.<anonymous> (OrderContactFormScreen.kt:250)"
                )
            }
            // modifier is the base passed to every child below (icons, spacers, column, box), so
            // the padding in rowModifier applies to the row alone.
            val modifier = g_2.a
            // PaddingKt.j receives DimenHelper.sw(16) and DimenHelper.scaleUp(6) as its two
            // padding amounts, and the result then goes through SizeKt.h.
            val rowModifier = SizeKt.h(
                PaddingKt.j(
                    modifier,
                    DimenHelper.sw(16, 0.0f, composer, 6, 1),
                    DimenHelper.scaleUp(6, 0.0f, composer, 6, 1)
                ),
                0.0f,
                1,
                null
            )
            val arrangement = Arrangement.a
            val horizontalArrangement = arrangement.e()
            val alignment = b_2.a
            val verticalAlignment = alignment.i()
            // type and addressData are read from the constructor fields once per invocation and
            // used by the column's texts below.
            val type = filterAddressType
            val addressData = alriVioData

            // Row: location icon, address column, edit icon
            composer.y(693286680)
            // The row's measure policy comes from RowKt.a with Arrangement.a.e() and b_2.a.i();
            // key 693286680 comes before it, and the keys -1323940314 and 2058660585 used after it
            // recur unchanged for the column and the box.
            val rowMeasurePolicy = RowKt.a(horizontalArrangement, verticalAlignment, composer, 54)
            composer.y(-1323940314)
            val rowKeyHash = androidx.compose.runtime.g_2.a(composer, 0)
            val rowLocalMap = composer.p()
            val node = ComposeUiNode.h
            val rowFactory = node.a()
            val rowContent = LayoutKt.c(rowModifier)
            if (composer.j() !is e_2<*>) {
                androidx.compose.runtime.g_2.c()
            }
            composer.F()
            if (composer.f()) {
                composer.C(rowFactory)
            } else {
                composer.q()
            }
            // The measure policy and local map are written through Updater.c before rowContent
            // runs; the column and box repeat the same three writes, so a change here should be
            // matched there.
            val rowUpdater = Updater.a(composer)
            Updater.c(rowUpdater, rowMeasurePolicy, node.e())
            Updater.c(rowUpdater, rowLocalMap, node.g())
            val rowSetKeyHash = node.b()
            // The key hash is written again when f() is true or when z() differs from rowKeyHash;
            // a stored value equal to rowKeyHash with f() false leaves it untouched.
            if (rowUpdater.f() || rowUpdater.z() != rowKeyHash) {
                rowUpdater.r(rowKeyHash)
                rowUpdater.J(rowKeyHash, rowSetKeyHash)
            }
            rowContent.invoke(x1_2.a(x1_2.b(composer)), composer, 0)
            composer.y(2058660585)
            val rowScope = o0_2.a
            // The location icon is sized by DimenHelper.sw(20) and placed through rowScope.b with
            // alignment.l(), while the edit box later uses alignment.i(), the same value given to
            // the whole row.
            val locationIconModifier = rowScope.b(
                SizeKt.t(
                    modifier,
                    DimenHelper.sw(20, 0.0f, composer, 6, 1)
                ),
                alignment.l()
            )
            // The icon gets the painter from c_2.d for ic_location_on, the description "Location
            // icon" and the tint themeSwatchLowerC2, which the edit icon reuses.
            IconKt.b(
                c_2.d(
                    R.drawable.ic_location_on,
                    composer,
                    6
                ),
                "Location icon",
                locationIconModifier,
                EverboardTheme.themeSwatchLowerC2,
                composer,
                56,
                0
            )
            // An r0_2.a element sized by SizeKt.y with scaleUp(6) sits between the icon and the
            // column; the matching one after the column uses scaleUp(12).
            r0_2.a(
                SizeKt.y(
                    modifier,
                    DimenHelper.scaleUp(6, 0.0f, composer, 6, 1)
                ),
                composer,
                0
            )
            // The column's modifier comes from m0_2.a with rowScope, 1.0f and false, so its share
            // of the row is decided here rather than by a fixed size like the icon and the box.
            val columnModifier = m0_2.a(rowScope, modifier, 1.0f, false, 2, null)
            val columnAlignment = alignment.k()

            // Column: label, address, generated address and note
            composer.y(-483455358)
            // The column repeats the row's setup sequence under its own key -483455358, with the
            // arrangement from Arrangement.a.h() and columnAlignment from alignment.k().
            val columnMeasurePolicy = ColumnKt.a(arrangement.h(), columnAlignment, composer, 48)
            composer.y(-1323940314)
            val columnKeyHash = androidx.compose.runtime.g_2.a(composer, 0)
            val columnLocalMap = composer.p()
            val columnFactory = node.a()
            val columnContent = LayoutKt.c(columnModifier)
            if (composer.j() !is e_2<*>) {
                androidx.compose.runtime.g_2.c()
            }
            composer.F()
            if (composer.f()) {
                composer.C(columnFactory)
            } else {
                composer.q()
            }
            val columnUpdater = Updater.a(composer)
            Updater.c(columnUpdater, columnMeasurePolicy, node.e())
            Updater.c(columnUpdater, columnLocalMap, node.g())
            val columnSetKeyHash = node.b()
            if (columnUpdater.f() || columnUpdater.z() != columnKeyHash) {
                columnUpdater.r(columnKeyHash)
                columnUpdater.J(columnKeyHash, columnSetKeyHash)
            }
            columnContent.invoke(x1_2.a(x1_2.b(composer)), composer, 0)
            composer.y(2058660585)
            val columnScope = l_2.a
            val labelRes: Int
            // SENDER resolves label_sender_location and every other FilterAddressType value
            // resolves label_receiver_location; each branch passes its own key to y, and the
            // single Q after the lookup follows either branch.
            if (type != FilterAddressType.SENDER) {
                composer.y(-1282594678)
                labelRes = R.string.label_receiver_location
            } else {
                composer.y(-1282597496)
                labelRes = R.string.label_sender_location
            }
            val label = j0.e_2.a(labelRes, composer, 6)
            composer.Q()
            val materialTheme = n1_2.a
            val themeKey = n1_2.b
            // The heading style starts from the theme's b() text style and sets colour
            // themeSwatchLowerL and the w_2.d.k() value, whereas the three address-line styles
            // start from c() with colour themeSwatchLowerM and leave that fourth argument null.
            val labelStyle = f0_2.e(
                materialTheme.c(composer, themeKey).b(),
                EverboardTheme.themeSwatchLowerL,
                0L,
                w_2.d.k(),
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                null,
                null,
                null,
                16777210,
                null
            )
            // The same value from i_2.g(textAlign.f()) is passed as the alignment argument of all
            // four texts in the column.
            val textAlign = androidx.compose.ui.text.style.i_2.b
            TextKt.c(
                label,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.i_2.g(textAlign.f()),
                0L,
                0,
                false,
                0,
                0,
                null,
                labelStyle,
                composer,
                0,
                0,
                65022
            )
            // A null alriVioData and a null address both give an empty string, so this text is
            // still emitted and the lines below keep their order.
            val address = addressData?.address ?: ""
            // addressStyle is built once here, while the generated-address and note texts build
            // identical styles inline; a style change has to be made in all three places.
            val addressStyle = f0_2.e(
                materialTheme.c(composer, themeKey).c(),
                EverboardTheme.themeSwatchLowerM,
                0L,
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                null,
                null,
                null,
                16777214,
                null
            )
            TextKt.c(
                address,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.i_2.g(textAlign.f()),
                0L,
                0,
                false,
                0,
                0,
                null,
                addressStyle,
                composer,
                0,
                0,
                65022
            )
            // generatedAddress follows the same rule as address: null data or a null value renders
            // an empty string.
            val generatedAddress = addressData?.generatedAddress ?: ""
            TextKt.c(
                generatedAddress,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.i_2.g(textAlign.f()),
                0L,
                0,
                false,
                0,
                0,
                null,
                f0_2.e(
                    materialTheme.c(composer, themeKey).c(),
                    EverboardTheme.themeSwatchLowerM,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777214,
                    null
                ),
                composer,
                0,
                0,
                65022
            )
            // The note line joins the label_note string, ": " and the notes, and only null notes
            // become "-": notes of "Gate 2" give the label followed by ": Gate 2", while notes of
            // "" give the label followed by ": " and nothing after it.
            TextKt.c(
                j0.e_2.a(
                    R.string.label_note,
                    composer,
                    6
                ) + ": " + (addressData?.notes ?: "-"),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.i_2.g(textAlign.f()),
                0L,
                0,
                false,
                0,
                0,
                null,
                f0_2.e(
                    materialTheme.c(composer, themeKey).c(),
                    EverboardTheme.themeSwatchLowerM,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777214,
                    null
                ),
                composer,
                0,
                0,
                65022
            )
            // This run of Q, s, Q, Q ends the column block, so the spacer and box that follow are
            // row children; the same run appears twice at the end, for the box and then the row.
            composer.Q()
            composer.s()
            composer.Q()
            composer.Q()
            r0_2.a(
                SizeKt.y(
                    modifier,
                    DimenHelper.scaleUp(12, 0.0f, composer, 6, 1)
                ),
                composer,
                0
            )
            // The edit box gets a fixed size from SizeKt.y with DimenHelper.sw(30) and is placed
            // in the row by rowScope.b with alignment.i().
            val boxModifier = SizeKt.y(
                rowScope.b(modifier, alignment.i()),
                DimenHelper.sw(30, 0.0f, composer, 6, 1)
            )

            // Box holding the edit icon
            composer.y(733328855)
            // The box takes its measure policy from BoxKt.h with alignment.n() and false, then
            // repeats the row's setup sequence under key 733328855.
            val boxMeasurePolicy = BoxKt.h(
                alignment.n(),
                false,
                composer,
                0
            )
            composer.y(-1323940314)
            val boxKeyHash = androidx.compose.runtime.g_2.a(composer, 0)
            val boxLocalMap = composer.p()
            val boxFactory = node.a()
            val boxContent = LayoutKt.c(boxModifier)
            if (composer.j() !is e_2<*>) {
                androidx.compose.runtime.g_2.c()
            }
            composer.F()
            if (composer.f()) {
                composer.C(boxFactory)
            } else {
                composer.q()
            }
            val boxUpdater = Updater.a(composer)
            Updater.c(boxUpdater, boxMeasurePolicy, node.e())
            Updater.c(boxUpdater, boxLocalMap, node.g())
            val boxSetKeyHash = node.b()
            if (boxUpdater.f() || boxUpdater.z() != boxKeyHash) {
                boxUpdater.r(boxKeyHash)
                boxUpdater.J(boxKeyHash, boxSetKeyHash)
            }
            boxContent.invoke(x1_2.a(x1_2.b(composer)), composer, 0)
            composer.y(2058660585)
            val boxScope = BoxScopeInstance.a
            val editIconModifier = SizeKt.t(
                modifier,
                DimenHelper.sw(20, 0.0f, composer, 6, 1)
            )
            // The edit icon uses ic_edit, the description "Edit icon", size DimenHelper.sw(20) and
            // the same themeSwatchLowerC2 tint as the location icon.
            IconKt.b(
                c_2.d(
                    R.drawable.ic_edit,
                    composer,
                    6
                ),
                "Edit icon",
                editIconModifier,
                EverboardTheme.themeSwatchLowerC2,
                composer,
                56,
                0
            )
            // Two runs of Q, s, Q, Q follow, the first for the box and the second for the row,
            // innermost first, the reverse of the order in which they were set up.
            composer.Q()
            composer.s()
            composer.Q()
            composer.Q()
            composer.Q()
            composer.s()
            composer.Q()
            composer.Q()
            // U runs only under the same ComposerKt.K() check as the V call at the start.
            if (ComposerKt.K()) {
                ComposerKt.U()
            }
        }
    }
}
