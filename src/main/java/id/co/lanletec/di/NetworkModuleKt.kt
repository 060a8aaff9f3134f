/*
 * Wires the app's HTTP stack into a Koin module: one snake_case Gson, one shared OkHttpClient that
 * stamps headers on every request and passes 401 responses to AuthAuthenticator, and one default
 * Retrofit that most API interfaces are created from. The auth and page-builder interfaces get
 * their own Retrofit over a bare client with only ContextInterceptor, so their calls skip the
 * shared headers and the authenticator. Every binding is a singleton, so each client and interface
 * proxy is built once, on first lookup. createRetrofit gives every Retrofit here the same
 * converter, call adapter and base-URL override.
 */
package id.co.lanletec.di

import address.FavoriteAddressService
import android.content.Context
import android.os.Build
import auth.AuthService
import catalog.CatalogService
import app.network.adapter.ApiResponseCallAdapterFactory
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import device.DeviceIdentifier
import eventservices.EventTrackerService
import id.co.lanletec.core.data.remote.AuthAuthenticator
import app.interceptor.ContextInterceptor
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import order.OrderService
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import payment.PaymentMethodService
import payment.PaymentService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.CustomerService
import services.LabelService
import shipment.ShipmentService
import preferences.Preferences
import storefront.PageBuilderService
import storefront.StorefrontService
import subscription.SubscriptionService
import app.message.api.MessageTemplateApi
import tracking.TrackingService
import app.user.api.UserApi

private val networkModule = module {

    // Snake_case naming maps a Kotlin field such as orderId to the JSON key order_id in both
    // directions, for every Retrofit built in this module.
    single {
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }
    // singleOf resolves Context, Preferences and AuthAuthenticator by type, so each must be bound
    // in a loaded module before the client is first requested.
    singleOf(::createOkHttpClient)
    // Every factory below that takes a Retrofit, and the three inline create calls, receive this
    // default instance with the shared client and the default base URL.
    single { createRetrofit(get(), get()) }

    singleOf(::createShipmentService)
    singleOf(::createTrackingService)
    // Separate client without the authenticator
    single {
        // This client is built inline rather than fetched with get(), so it also lacks the header
        // interceptor: no token, api_key or device_id headers reach these calls.
        createAuthService(
            createRetrofit(
                get(),
                OkHttpClient.Builder()
                    .addInterceptor(ContextInterceptor(get()))
                    .build()
            )
        )
    }
    singleOf(::createPaymentService)
    singleOf(::createStorefrontService)
    singleOf(::createOrderService)
    singleOf(::createAlriVioService)
    singleOf(::createCatalogService)
    singleOf(::createPaymentMethodService)
    // Page builder has its own host and a client without the authenticator
    single {
        // Uses the same bare client shape as the auth binding, with an explicit base URL that the
        // api.base.url override still rewrites.
        createPageBuilderService(
            createRetrofit(
                get(),
                OkHttpClient.Builder()
                    .addInterceptor(ContextInterceptor(get()))
                    .build(),
                "https://api.storefront.example/store/page-builder/"
            )
        )
    }
    singleOf(::createUserApi)
    singleOf(::createMessageTemplateApi)
    singleOf(::createSubscriptionService)
    single { get<Retrofit>().create(CustomerService::class.java) }
    single { get<Retrofit>().create(LabelService::class.java) }
    single { get<Retrofit>().create(EventTrackerService::class.java) }
    // OkHttp calls this authenticator when a response on the shared client returns 401.
    single { AuthAuthenticator(get(), get()) }
}

/**
 * When no url is passed, the default courier path is used.
 */
private fun createRetrofit(
    gson: Gson,
    client: OkHttpClient,
    url: String = "https://api.courier.example/courier/"
): Retrofit {
    return Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
        .client(client)
        // The setting "api.base.url" (e.g. "http://127.0.0.1:8080") takes the place of the host.
        .baseUrl(System.getProperty("api.base.url")?.let { url.replace(Regex("^https://[^/]+"), it) } ?: url)
        .build()
}

/**
 * Each create* factory asks the Retrofit it receives for an interface proxy; its Koin binding
 * decides which Retrofit, and so which client and host, the proxy uses.
 */
private fun createShipmentService(
    retrofit: Retrofit
): ShipmentService {
    return retrofit.create(ShipmentService::class.java)
}

private fun createSubscriptionService(
    retrofit: Retrofit
): SubscriptionService {
    return retrofit.create(SubscriptionService::class.java)
}

private fun createTrackingService(
    retrofit: Retrofit
): TrackingService {
    return retrofit.create(TrackingService::class.java)
}

private fun createUserApi(
    retrofit: Retrofit
): UserApi {
    return retrofit.create(UserApi::class.java)
}

private fun createAuthService(
    retrofit: Retrofit
): AuthService {
    return retrofit.create(AuthService::class.java)
}

private fun createCatalogService(
    retrofit: Retrofit
): CatalogService {
    return retrofit.create(CatalogService::class.java)
}

private fun createPaymentService(
    retrofit: Retrofit
): PaymentService {
    return retrofit.create(PaymentService::class.java)
}

private fun createStorefrontService(
    retrofit: Retrofit
): StorefrontService {
    return retrofit.create(StorefrontService::class.java)
}

private fun createAlriVioService(
    retrofit: Retrofit
): FavoriteAddressService {
    return retrofit.create(FavoriteAddressService::class.java)
}

private fun createPaymentMethodService(
    retrofit: Retrofit
): PaymentMethodService {
    return retrofit.create(PaymentMethodService::class.java)
}

/**
 * One interceptor rebuilds every request on this client before it proceeds, so these headers apply
 * to every interface made from the default Retrofit.
 */
private fun createOkHttpClient(
    context: Context,
    preferences: Preferences,
    authenticator: AuthAuthenticator
): OkHttpClient {
    return OkHttpClient.Builder()
        .apply {
            authenticator(authenticator)
            addInterceptor { chain ->
                val request = chain.request()
                request.newBuilder()
                    .apply {
                        // no-cache forces revalidation and no-store forbids keeping the response;
                        // cache(null) below also leaves the client with no disk cache.
                        val cacheControl = CacheControl.Builder()
                            .noCache()
                            .noStore()
                            .build()
                        cacheControl(cacheControl)
                        // header() replaces any value of the same name that an interface method
                        // set, so these fixed values always win.
                        header("Content-type", "application/json")
                        header("Accept", "application/json")
                        header("api_key", "YOUR_API_KEY")
                        // The User-Agent is built at each request from the device's Android
                        // release and model.
                        header(
                            "User-Agent",
                            "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) "
                                    + "AppleWebKit/537.36 (KHTML, like Gecko) "
                                    + "Chrome/87.0.4280.101 Mobile Safari/537.36"
                        )
                        // If the device id lookup throws, runCatching drops the error and the
                        // request goes out without device_id; a null id is sent as an empty
                        // header.
                        runCatching {
                            val deviceId = DeviceIdentifier.of(context).id() ?: ""
                            header("device_id", deviceId)
                        }

                        // Append token if the value is not empty
                        preferences.getString("token")
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { token ->
                                header("Authorization", "Bearer $token")
                            }
                    }
                    .build()
                    .run {
                        // The token is read from Preferences on each request, so a newly saved
                        // token applies to the next call without rebuilding the client.
                        chain.proceed(this)
                    }
            }
        }
        .cache(null)
        .build()
}

private fun createOrderService(
    retrofit: Retrofit
): OrderService {
    return retrofit.create(OrderService::class.java)
}

private fun createPageBuilderService(
    retrofit: Retrofit
): PageBuilderService {
    return retrofit.create(PageBuilderService::class.java)
}

private fun createMessageTemplateApi(
    retrofit: Retrofit
): MessageTemplateApi {
    return retrofit.create(MessageTemplateApi::class.java)
}

/**
 * Exposes the private module so that other code can load it into Koin.
 */
fun getNetworkModule() = networkModule
