package storefront

import app.pagebuilder.PageBuilderEventDTO
import com.skydoves.sandwich.ApiResponse
import retrofit2.http.GET

/** Served from the page-builder base URL, not the courier one. */
interface PageBuilderService {

    /** The purchase events a pixel tracker can send. */
    @GET("v1/events")
    suspend fun getPageBuilder(): ApiResponse<PageBuilderEventDTO>
}
