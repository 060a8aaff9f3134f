/*
 * Registers the presentation-layer ViewModels with the Koin container so screens can obtain them
 * by type. Each viewModel block is a factory: when a screen asks for that ViewModel, Koin runs the
 * lambda. Each get() in it looks up the constructor argument whose type Kotlin infers from that
 * parameter's position. The module stays private and is handed out through getModule(), which the
 * Koin setup must load together with the modules that supply those arguments.
 */
package id.co.lanletec.di

import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelChooseActivePhoneViewModel
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelCustomerDetailsViewModel
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelSearchDataCustomerViewModel
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelSearchDataViewModel
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelSyncDataCustomerViewModel
import id.co.lanletec.features.favorite_address.presentation.viewmodels.AlriVioViewModel
import id.co.lanletec.features.order.presentation.viewmodels.BuyerScoreViewModel
import id.co.lanletec.features.order.presentation.viewmodels.OrderLimitViewModel
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.co.lanletec.features.order.presentation.viewmodels.PhoneValidateViewModel
import id.co.lanletec.features.purchase_event.presentation.viewmodels.PurchaseEventViewModel
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyViewModel
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.CheckShippingRatesViewModel
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.LocationSearchViewModel
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.PickUpTimeViewModel
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.ShippingRatesResultViewModel
import id.co.lanletec.features.subscription.presentation.viewmodels.UpgradeFreemiumViewModel
import id.co.lanletec.features.tracking_order.presentation.viewmodels.TrackingResultViewModel
import id.co.lanletec.features.tracking_order.presentation.viewmodels.TrackingViewModel
import id.co.lanletec.features.user.presentation.viewmodels.UserViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Built once, when this file's top-level properties are initialised; module { } only records the
 * definitions, so no ViewModel is constructed here.
 */
private val viewModelModule = module {
    // viewModel { } ties each instance to the AndroidX ViewModel lifecycle, so a screen gets the
    // same object back after a configuration change rather than a fresh one from this lambda.
    viewModel {
        LocationSearchViewModel(get())
    }
    viewModel {
        CheckShippingRatesViewModel(get(), get(), get())
    }
    viewModel {
        ShippingRatesResultViewModel(get(), get(), get())
    }
    viewModel {
        TrackingViewModel(get(), get())
    }
    viewModel {
        // Each get() is resolved separately by its parameter's type; if a type has no definition
        // in a loaded module, Koin throws when this ViewModel is requested, not when the module
        // loads.
        TrackingResultViewModel(get(), get(), get(), get())
    }
    viewModel {
        LabelSearchDataCustomerViewModel(get())
    }
    viewModel {
        LabelCustomerDetailsViewModel(get(), get(), get())
    }
    viewModel {
        LabelSearchDataViewModel(get(), get())
    }
    viewModel {
        LabelChooseActivePhoneViewModel(get())
    }
    viewModel {
        UserViewModel(get(), get())
    }
    viewModel {
        LabelSyncDataCustomerViewModel(get(), get(), get())
    }
    viewModel {
        QuickReplyViewModel(get(), get(), get())
    }
    viewModel {
        UpgradeFreemiumViewModel(get())
    }
    viewModel {
        PurchaseEventViewModel(get())
    }
    viewModel {
        OrderViewModel(get(), get())
    }
    viewModel {
        OrderLimitViewModel(get(), get())
    }
    viewModel {
        AlriVioViewModel(get(), get())
    }
    viewModel {
        CatalogProductViewModel(get(), get())
    }
    viewModel {
        PickUpTimeViewModel(get(), get())
    }
    viewModel {
        BuyerScoreViewModel(get(), get())
    }
    viewModel {
        PhoneValidateViewModel(get(), get())
    }
}

/**
 * Returns the same Module object on every call, because it only exposes the private property.
 */
fun getModule() = viewModelModule
