/*
 * Holds the state for a catalog screen: a product list loaded from the catalog repository, the
 * product picked for an order draft with its returned quantity, and form fields for name, weight,
 * unit, price and an enabled flag. Each value sits in a private MutableStateFlow exposed
 * read-only, so the UI changes it only through the methods here. Loading and picking run in
 * viewModelScope and return their Job. convertWeight reads the unit already set, so setWeightUnit
 * must come first.
 */
package id.co.lanletec.features.catalog.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.co.lanletec.consts.CatalogFormType
import id.co.lanletec.consts.WeightUnitType
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.ResultStateCollector
import id.co.lanletec.core.utils.toFailure
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mappers.CatalogProductMapper
import id.co.lanletec.features.order.domain.repositories.OrderRepository
import catalog.CatalogProductItem
import app.catalog2.CatalogProductListParams
import id.co.lanletec.features.catalog.domain.repositories.CatalogRepository

class CatalogProductViewModel(
    private val catalogRepository: CatalogRepository,
    private val orderRepository: OrderRepository,
) : ViewModel() {
    /**
     * Starts as Loading; getProductsList sets Empty when collection begins, then whatever
     * ResultStateCollector writes, or Error if collection throws.
     */
    private val productsResultState =
        MutableStateFlow<ApiResult<List<CatalogProductItem>>>(ApiResult.Loading())
    val products: StateFlow<ApiResult<List<CatalogProductItem>>> = productsResultState.asStateFlow()

    private val saveResultState = MutableStateFlow<ApiResult<Boolean>>(ApiResult.Loading())

    /*CATALOG FORM VARIABLE*/
    private val productNameState = MutableStateFlow("")
    val productName = productNameState.asStateFlow()

    private val weightState = MutableStateFlow("")
    val weight = weightState.asStateFlow()

    private val weightUnitState = MutableStateFlow(WeightUnitType.NONE)
    val weightUnit = weightUnitState.asStateFlow()

    private val priceState = MutableStateFlow("")
    val price = priceState.asStateFlow()

    private val isEnabledState = MutableStateFlow(false)
    val isEnabled = isEnabledState.asStateFlow()
    private val quantityState = MutableStateFlow(0L)
    val quantity = quantityState.asStateFlow()
    private val selectedCatalogState = MutableStateFlow<CatalogProductItem?>(null)
    val selectedCatalog = selectedCatalogState.asStateFlow()
    private val isSearchTextFieldFocusedState = MutableStateFlow(false)
    val isSearchTextFieldFocused = isSearchTextFieldFocusedState.asStateFlow()

    fun setSearchTextFieldFocused(value: Boolean) {
        isSearchTextFieldFocusedState.value = value
    }


    fun getProductsList(params: CatalogProductListParams = CatalogProductListParams()): Job =
        viewModelScope.launch {
            // Params are mapped to the request shape before the repository call, and each call
            // launches a separate collection.
            val productsFlow = catalogRepository.getCatalogProducts(CatalogProductMapper.toRequest(params))
                .onStart { productsResultState.value = ApiResult.Empty() }
            // Only failures while collecting are turned into an error state
            try {
                productsFlow.collect(ResultStateCollector(productsResultState))
            } catch (e: Throwable) {
                productsResultState.value = ApiResult.Error(e.toFailure())
            }
        }

    fun pickCatalog(
        addressId: Int,
        draftKey: Int,
        catalog: CatalogProductItem,
    ): Job = viewModelScope.launch {
        // The selection is published before the suspend call, so observers see the new product
        // while saving; quantity then takes the value saveSelectedCatalog returns.
        selectedCatalogState.value = catalog
        quantityState.value =
            orderRepository.saveSelectedCatalog(
                addressId,
                draftKey,
                catalog
            )
    }


    /**
     * Null, 0 and 1 give false; 2 gives true.
     */
    fun isGreaterThanOne(integer: Int?): Boolean {
        return integer != null && integer > 1
    }

    /**
     * With KG the weight is divided by 1000 (grams to kilograms); any other unit, NONE included,
     * multiplies by 1000.
     */
    fun convertWeight() {
        val initialConversionNumber = if (weightState.value.isNotEmpty()) {
            weight.value
        } else {
            "0"
        }
        var conversionWeight = initialConversionNumber.toDouble()
        conversionWeight =
            if (weightUnitState.value == WeightUnitType.KG) conversionWeight / 1000 else conversionWeight * 1000
        // For GRAM a trailing .0 is dropped, so "2.5" becomes 2500.0 and is stored as "2500"; for
        // KG "1500" is stored as "1.5" and "1000" as "1.0".
        weightState.value = if (weightUnitState.value == WeightUnitType.GRAM) {
            conversionWeight.toString().removeSuffix(".0")
        } else {
            conversionWeight.toString()
        }
    }

    fun resetQuantity() {
        quantityState.value = 0
    }

    fun setProductName(text: String) {
        productNameState.value = text
    }

    fun setWeightUnit(value: WeightUnitType) {
        weightUnitState.value = value
    }

    /**
     * Only PRICE and WEIGHT are stored; other form types are ignored.
     */
    fun setFormValue(catalogFormType: CatalogFormType, value: String) {
        when (catalogFormType) {
            CatalogFormType.PRICE -> priceState.value = value
            CatalogFormType.WEIGHT -> weightState.value = value
            else -> {}
        }
    }

    fun setIsEnabled(value: Boolean) {
        isEnabledState.value = value
    }
}
