package id.co.lanletec.features.favorite_address.domain.repositories

import app.address.AlriVioData
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.flow.Flow
import params.FavoriteAddressParams

/**
 * The user's favourite addresses (also imported as FavoriteAddressRepository). The view model calls
 * the members by the names of the defaults at the end.
 */
interface AlriVioRepository {
    fun getAlriVio(
        queryMap: Map<String, String>,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null
    ): Flow<List<AlriVioData>>

    fun addAlriVio(
        params: FavoriteAddressParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit
    ): Flow<Boolean>

    fun getFavoriteAddresses(page: Map<String, String>, onStart: () -> Unit, onError: (Failure) -> Unit) =
        getAlriVio(page, onStart, onError)
    fun addAddress(addressParams: FavoriteAddressParams, onStart: () -> Unit, onError: (Failure) -> Unit) =
        addAlriVio(addressParams, onStart, onError)
}
