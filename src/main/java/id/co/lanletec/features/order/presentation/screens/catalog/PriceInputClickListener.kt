/*
 * Touch handler for the price field: on ACTION_DOWN it opens the product input in PRICE form, and
 * it returns true for every event, consuming the whole gesture.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import android.view.MotionEvent
import androidx.navigation.NavController
import id.co.lanletec.consts.CatalogFormType

internal class PriceInputClickListener(private val navController: NavController) :
    (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN)
            openProductInput(
                navController = navController,
                formType = CatalogFormType.PRICE
            )

        return true
    }
}
