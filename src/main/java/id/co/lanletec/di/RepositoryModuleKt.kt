/*
 * Binds each repository interface to its implementation in one Koin module, so code that asks Koin
 * for an interface receives a single shared instance. Each binding builds its implementation by
 * calling get(), which looks up the constructor arguments by type from the same Koin container.
 * Those dependencies must be registered in a loaded module, or resolution fails when the
 * repository is first requested.
 */
package id.co.lanletec.di

import id.co.lanletec.features.catalog.data.repositories.CatalogRepositoryImpl
import id.co.lanletec.features.catalog.domain.repositories.CatalogRepository
import id.co.lanletec.features.crm_label.data.repositories.CustomerRepositoryImpl
import id.co.lanletec.features.crm_label.data.repositories.LabelRepositoryImpl
import id.co.lanletec.features.crm_label.domain.repositories.CustomerRepository
import id.co.lanletec.features.crm_label.domain.repositories.LabelRepository
import id.co.lanletec.features.favorite_address.data.repositories.AlriVioRepositoryImpl
import id.co.lanletec.features.favorite_address.domain.repositories.AlriVioRepository
import id.co.lanletec.features.order.data.dao.CreateOrderDao
import id.co.lanletec.features.order.data.repositories.OrderRepositoryImpl
import id.co.lanletec.features.order.domain.repositories.OrderRepository
import id.co.lanletec.features.purchase_event.data.repositories.PurchaseEventRepositoryImpl
import id.co.lanletec.features.purchase_event.domain.repositories.PurchaseEventRepository
import id.co.lanletec.features.quick_reply.data.repositories.QuickReplyRepositoryImpl
import id.co.lanletec.features.quick_reply.domain.repositories.QuickReplyRepository
import id.co.lanletec.features.shipping_rates.data.repositories.ShippingRatesRepositoryImpl
import id.co.lanletec.features.shipping_rates.domain.repositories.ShippingRatesRepository
import id.co.lanletec.features.subscription.data.repositories.SubscriptionRepositoryImpl
import id.co.lanletec.features.subscription.domain.repositories.SubscriptionRepository
import id.co.lanletec.features.tracking_order.data.repositories.TrackingRepositoryImpl
import id.co.lanletec.features.tracking_order.domain.repositories.TrackingRepository
import id.co.lanletec.features.user.data.repositories.UserRepositoryImpl
import id.co.lanletec.features.user.domain.repositories.UserRepository
import org.koin.dsl.module

/**
 * The module object is built once, when this top-level value is initialized, and the getter below
 * hands out that same object.
 */
private val repositoryModule =
    module {
        // single creates the instance lazily on first request and reuses it afterwards; it is
        // registered under the interface type, not the implementation type.
        single<ShippingRatesRepository> { ShippingRatesRepositoryImpl(get()) }

        single<TrackingRepository> { TrackingRepositoryImpl(get()) }

        single<CustomerRepository> { CustomerRepositoryImpl(get(), get()) }

        single<LabelRepository> { LabelRepositoryImpl(get(), get()) }

        single<QuickReplyRepository> { QuickReplyRepositoryImpl(get(), get()) }

        single<SubscriptionRepository> { SubscriptionRepositoryImpl(get(), get()) }

        single<UserRepository> { UserRepositoryImpl(get(), get()) }

        // Each get() is resolved from the type of the matching constructor parameter.
        single<PurchaseEventRepository> { PurchaseEventRepositoryImpl(get(), get(), get()) }

        // The third argument names CreateOrderDao explicitly; the first two are inferred from the
        // constructor.
        single<OrderRepository> { OrderRepositoryImpl(get(), get(), get<CreateOrderDao>()) }

        single<AlriVioRepository> { AlriVioRepositoryImpl(get(), get()) }

        single<CatalogRepository> { CatalogRepositoryImpl(get(), get()) }
    }

/**
 * Exposes the private module so it can be loaded into Koin.
 */
fun getRepositoryModule() = repositoryModule
