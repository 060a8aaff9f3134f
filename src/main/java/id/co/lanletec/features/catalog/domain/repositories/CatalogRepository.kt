/*
 * Lists catalog products as a Flow of Result, so a failure can arrive as a value rather than as a
 * thrown exception.
 */
package id.co.lanletec.features.catalog.domain.repositories

import app.catalog.GetCatalogProductListRequest
import catalog.CatalogProductItem
import kotlinx.coroutines.flow.Flow

/** The user's catalog products. */
interface CatalogRepository {
    suspend fun getCatalogProducts(request: GetCatalogProductListRequest): Flow<Result<List<CatalogProductItem>>>
}
