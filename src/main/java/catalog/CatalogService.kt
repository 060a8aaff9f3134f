package catalog

import api.response.ResponseDto
import com.skydoves.sandwich.ApiResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface CatalogService {

    /** queryMap is a GetCatalogProductListRequest's toMap(). */
    @GET("catalog/v1/products")
    suspend fun getCatalogProducts(
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<ResponseDto<List<CatalogProductDTO>?>>

    /** The body is a CatalogProductRequest; only the status is read. */
    @PUT("catalog/v1/products/{productId}")
    suspend fun updateCatalogProduct(
        @Path("productId") productId: String,
        @Body request: RequestBody
    ): Response<Unit>
}
