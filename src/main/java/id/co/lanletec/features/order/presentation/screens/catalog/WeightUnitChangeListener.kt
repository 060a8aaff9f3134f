/*
 * Maps a selected unit index to a weight unit. Only when that unit differs from the current one
 * does it tell the view model to set the unit and then convert the weight.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.runtime.State
import id.co.lanletec.consts.WeightUnitType
import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel

internal class WeightUnitChangeListener(
    private val catalogProductViewModel: CatalogProductViewModel,
    private val weightUnitStateDelegate: State<WeightUnitType>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Index 0 means KG, and every other index, including negative ones, means GRAM.
        val selectedWeightUnit =
            if (index == 0) WeightUnitType.KG else WeightUnitType.GRAM

        if (selectedWeightUnit != getWeightUnit(weightUnitStateDelegate)) {
            catalogProductViewModel.setWeightUnit(selectedWeightUnit)
            catalogProductViewModel.convertWeight()
        }
    }
}
