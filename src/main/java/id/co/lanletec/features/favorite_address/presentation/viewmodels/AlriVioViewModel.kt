/*
 * Holds the state of an address form and a paged favourite-address list as StateFlows, and exposes
 * a read-only view of most of them. The form setters each write one field. saveAddress and
 * saveContact write an address into the order draft through OrderRepository and keep the draft id
 * that comes back. addAlriVio and getAlriVio call AlriVioRepository with onStart and onError
 * callbacks, then collect the returned flow into ApiResult states. Paging needs a set order of
 * calls: setPaginationParams seeds the first page, and each page that getAlriVio handles while
 * more are expected moves the stored offset forward, so calling it again fetches the next page.
 */
package id.co.lanletec.features.favorite_address.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.consts.ListState
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.toFailure
import app.address.AlriVioData as AlriVioEntity
import params.FavoriteAddressParams as AlriVioParams
import pagination.PaginationParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import id.co.lanletec.features.favorite_address.domain.repositories.AlriVioRepository
import delivery.Location
import id.co.lanletec.features.order.domain.repositories.OrderRepository

class AlriVioViewModel(
    private val alriVioRepository: AlriVioRepository,
    private val orderRepository: OrderRepository
) : ViewModel() {

    /**
     * Holds the id returned by updateDraftAddress. It starts at 0, and resetDraftId puts it back
     * to 0.
     */
    private val draftId = MutableStateFlow(0L)
    val draftIdFlow = draftId.asStateFlow()

    private val _hasMore = MutableStateFlow(false)
    val hasMoreFlow = _hasMore.asStateFlow()

    private val _listState = MutableStateFlow(ListState.IDLE)
    val listStateFlow = _listState.asStateFlow()

    /**
     * Holds the list built up across pages; getAlriVio reads the data of the current Success to
     * append later pages.
     */
    private val _addressListResult = MutableStateFlow<ApiResult<MutableList<AlriVioEntity>>>(ApiResult.Idle())
    val addressListFlow = _addressListResult.asStateFlow()

    /**
     * Receives the Loading, Error and Success states from addAlriVio.
     */
    private val _saveResult = MutableStateFlow<ApiResult<Boolean>>(ApiResult.Idle())

    private val _name = MutableStateFlow("")
    val nameFlow = _name.asStateFlow()

    private val _contactName = MutableStateFlow("")
    val contactNameFlow = _contactName.asStateFlow()

    private val _phone = MutableStateFlow("")
    val phoneFlow = _phone.asStateFlow()

    private val _detail = MutableStateFlow("")
    val detailFlow = _detail.asStateFlow()

    private val _notes = MutableStateFlow("")
    val notesFlow = _notes.asStateFlow()

    private val _selectedLocation = MutableStateFlow<Location?>(null)
    val selectedLocationFlow = _selectedLocation.asStateFlow()

    private val _postalCode = MutableStateFlow("")
    val postalCodeFlow = _postalCode.asStateFlow()

    private val _isPrimaryAddress = MutableStateFlow(false)
    val isPrimaryAddressFlow = _isPrimaryAddress.asStateFlow()

    private val _isSaving = MutableStateFlow(false)
    val isSavingFlow = _isSaving.asStateFlow()

    private val _isDeleting = MutableStateFlow(false)
    val isDeletingFlow = _isDeleting.asStateFlow()

    // Paging parameters for the favorite address list
    private val _paginationParams = MutableStateFlow(PaginationParams())

    fun resetDraftId() {
        draftId.value = 0
    }

    /**
     * Routes the text to the field that matches the form type; any type without a branch is
     * ignored.
     */
    fun updateAddressForm(addressFormType: AddressFormType, value: String) {
        when (addressFormType) {
            AddressFormType.NAME -> _name.value = value
            AddressFormType.CONTACT_NAME -> _contactName.value = value
            AddressFormType.PHONE -> _phone.value = value
            AddressFormType.DETAIL -> _detail.value = value
            AddressFormType.NOTES -> _notes.value = value
            AddressFormType.POSTALCODE -> _postalCode.value = value
            else -> {}
        }
    }

    fun setSelectedLocation(value: Location) {
        _selectedLocation.value = value
    }

    fun setPrimaryAddress(value: Boolean) {
        _isPrimaryAddress.value = value
    }

    fun setPaginationParams(params: PaginationParams) {
        _paginationParams.value = params
    }

    fun setSaving(value: Boolean) {
        _isSaving.value = value
    }

    fun setDeleting(value: Boolean) {
        _isDeleting.value = value
    }

    /**
     * Returns the launched Job, so the caller can wait for the draft id to be stored or cancel the
     * write.
     */
    fun saveAddress(draftKey: Int, address: AlriVioEntity) =
        viewModelScope.launch {
            draftId.value = orderRepository.updateDraftAddress(draftKey, address)
        }

    /**
     * Puts the contact on [address] into the order draft; with a book name ([name]) it is also saved
     * as a new favourite address.
     */
    fun saveContact(address: AlriVioEntity?, contactName: String, phone: String, name: String?) {
        // Starts from the given address or a default entity and replaces its contact name and
        // phone. When name is null, the address's own name is kept, or an empty string if address
        // is also null.
        val contact = (address ?: AlriVioEntity()).copy(contactName = contactName, msisdn = phone, name = name ?: address?.name.orEmpty())
        // The favourite is saved in its own coroutine; the draft update below does not wait for
        // it.
        if (name != null) {
            addAlriVio(
                AlriVioParams(
                    contact.name, contact.address, contact.notes, contact.latitude, contact.longitude,
                    contact.subDistrictId, contact.msisdn, contact.contactName, contact.typeId
                )
            )
        }
        viewModelScope.launch {
            // The draft key comes from the latest log, read when this coroutine runs.
            draftId.value = orderRepository.updateDraftAddress(orderRepository.getLatestLog().draftKey, contact)
        }
    }

    /**
     * Turns the filter into its numeric code: SENDER gives 1, RECEIVER gives 2, any other value
     * gives 3.
     */
    fun mapFilterType(filterAddressType: FilterAddressType): Int =
        when (filterAddressType) {
            FilterAddressType.SENDER -> 1
            FilterAddressType.RECEIVER -> 2
            else -> 3
        }

    fun addAlriVio(params: AlriVioParams) {
        viewModelScope.launch {
            val repositoryResult = alriVioRepository.addAddress(
                addressParams = params,
                onStart = {
                    _saveResult.value = ApiResult.Loading()
                },
                onError = {
                    _saveResult.value = ApiResult.Error(it)
                }
            )

            // runCatching drops any exception thrown while collecting; failures the repository
            // reports through onError still reach _saveResult.
            runCatching {
                repositoryResult.collect {
                    _saveResult.value = ApiResult.Success(data = it)
                }
            }
        }
    }

    fun getAlriVio() {
        // Captured before launch, so the whole request works from one snapshot even if the params
        // change while it runs.
        val params = _paginationParams.value
        viewModelScope.launch {
            val result = alriVioRepository.getFavoriteAddresses(
                page = params.page,
                onStart = {
                    if (params.offset == 0) {
                        // Only the first page (offset 0) shows Loading or Error, so a later page
                        // that fails leaves the list already shown in place.
                        _addressListResult.value = ApiResult.Loading()
                    }
                },
                onError = { it ->
                    if (params.offset == 0) {
                        _addressListResult.value = ApiResult.Error(it)
                    }
                }
            )
            runCatching {
                result.collect { list ->
                    if (
                        params.offset == 0 ||
                        (params.offset > 0 && _hasMore.value && _listState.value == ListState.IDLE)
                    ) {
                        // The first page is always handled; a later page is handled only while
                        // more are expected and the state is IDLE.
                        _listState.value = if (params.offset == 0) ListState.LOADING
                        else ListState.PAGINATING
                        // A full page means more may follow: with limit 20, a page of 20 gives
                        // true and a page of 7 gives false.
                        _hasMore.value = list.size == params.limit
                        // Later pages append to a copy of the list held by the current Success;
                        // anything else starts a new list.
                        val listData = if (_addressListResult.value is ApiResult.Success) {
                            (_addressListResult.value as ApiResult.Success<MutableList<AlriVioEntity>>).data.toMutableList()
                        } else {
                            mutableListOf()
                        }

                        list.forEach {
                            // contains uses the entity's equals, so an item already in the list is
                            // not added twice.
                            if (!listData.contains(it)) {
                                listData.add(it)
                            }
                        }

                        _listState.value = ListState.IDLE
                        if (_hasMore.value) {
                            // The offset moves forward by 20 for each page handled, for example 0,
                            // then 20, then 40.
                            _paginationParams.value = params.copy(offset = params.offset + 20)
                        } else {
                            // Once the state is PAGINATION_EXHAUST, it fails the IDLE check above,
                            // so calls for later pages are no longer handled.
                            _listState.value = ListState.PAGINATION_EXHAUST
                        }
                        _addressListResult.value = ApiResult.Success(data = listData)
                    }
                }
            }
                .onFailure {
                    if (params.offset == 0) {
                        // An exception raised while collecting is converted with toFailure and
                        // shown only for the first page.
                        _addressListResult.value = ApiResult.Error(it.toFailure())
                    }
                }
        }
    }
}
