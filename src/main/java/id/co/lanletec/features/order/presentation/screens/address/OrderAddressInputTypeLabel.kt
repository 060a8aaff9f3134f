/*
 * Renders the label shown above one address form field. The text comes from the field's
 * AddressFormType and, for the contact name field only, also from whether the form is for the
 * SENDER. The when expression yields a String that the single TextKt.c call below renders with a
 * style from f0_2.e, so every type, even one without a label, produces a text element.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.f0_2
import androidx.compose.ui.text.font.w_2
import functions.FlowBlock
import id.co.lanletec.R
import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.consts.FilterAddressType
import resources.StringResources

internal class OrderAddressInputTypeLabel(
    private val type: AddressFormType,
    private val filterAddressType: FilterAddressType
) : FlowBlock<Composer, Int, Unit> {
    /**
     * When the skip branch is taken, none of the label lookup below runs.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.I()
        } else {
            // This guarded call pairs with the guarded call after the text, and both depend on the
            // same ComposerKt.K() check.
            if (ComposerKt.K()) {
                ComposerKt.V(
                    671968663, changed, -1,
                    "id.co.lanletec.features.order.presentation.screens.address.OrderAddressInput.<anonymous>.<anonymous> (OrderAddressInput.kt:425)"
                )
            }
            // Each branch brackets its lookup between y, given a number used by no other branch,
            // and a Q call, so every y here is matched by one Q in the same branch; a new
            // AddressFormType branch needs a new distinct number and the same closing Q.
            val text = when (type) {
                AddressFormType.NAME -> {
                    composer.y(235709502)
                    val label = StringResources.stringResource(R.string.label_save_address_as, composer, 6)
                    composer.Q()
                    label
                }

                // For CONTACT_NAME the string id depends on filterAddressType: SENDER gives
                // label_sender_name and any other value gives label_receiver_name.
                AddressFormType.CONTACT_NAME -> {
                    composer.y(235713295)
                    val label = StringResources.stringResource(
                        when (filterAddressType) {
                            FilterAddressType.SENDER -> R.string.label_sender_name
                            else -> R.string.label_receiver_name
                        },
                        composer,
                        0
                    )
                    composer.Q()
                    label
                }

                AddressFormType.DETAIL -> {
                    composer.y(235719325)
                    val label = StringResources.stringResource(R.string.label_address_detail, composer, 6)
                    composer.Q()
                    label
                }

                AddressFormType.NOTES -> {
                    composer.y(235722771)
                    val label = StringResources.stringResource(R.string.label_note, composer, 6)
                    composer.Q()
                    label
                }

                AddressFormType.POSTALCODE -> {
                    composer.y(235726074)
                    val label = StringResources.stringResource(R.string.label_postal_code, composer, 6)
                    composer.Q()
                    label
                }

                else -> {
                    // Types with no label still balance y with Q and yield an empty string, so an
                    // empty text element is drawn rather than none.
                    composer.y(-1282340397)
                    composer.Q()
                    ""
                }
            }
            // For example, type NOTES reaches here with the label_note text, while an unlisted
            // type passes an empty string through the same style.
            TextKt.c(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                f0_2.e(
                    MaterialTheme.a.c(composer, MaterialTheme.b).b(),
                    0L,
                    0L,
                    w_2.d.g(), null, null, null, null, 0L, null, null,
                    null, 0L,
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
                    16777211,
                    null
                ),
                composer,
                0,
                0,
                65534
            )
            if (ComposerKt.K()) {
                ComposerKt.U()
            }
        }
    }
}
