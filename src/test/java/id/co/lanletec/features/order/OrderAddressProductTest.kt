package id.co.lanletec.features.order

import id.co.lanletec.core.data.local.AppDatabase
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.catalog.data.repositories.CatalogRepositoryImpl
import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel
import id.co.lanletec.features.favorite_address.data.repositories.AlriVioRepositoryImpl
import id.co.lanletec.features.favorite_address.presentation.viewmodels.AlriVioViewModel
import id.co.lanletec.features.order.data.repositories.OrderRepositoryImpl
import id.co.lanletec.features.order.presentation.viewmodels.PhoneValidateViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pagination.PaginationParams
import params.FavoriteAddressParams
import stub.CatalogStub
import stub.PhoneValidateStub
import stub.awaitMain
import stub.startBackend

@RunWith(RobolectricTestRunner::class)
class OrderAddressProductTest {
    @Before
    @After
    fun tearDown() = stopKoin()

    private fun orders(koin: Koin) =
        OrderRepositoryImpl(koin.get(), koin.get(), AppDatabase.create(RuntimeEnvironment.getApplication()).createOrderDao())

    @Test
    fun addedReceiverAddressIsListedWithItsPostalCode() {
        val (koin, _) = startBackend("seller")
        val vm = AlriVioViewModel(AlriVioRepositoryImpl(koin.get(), koin.get()), orders(koin))
        vm.addAlriVio(FavoriteAddressParams(name = "Rumah", address = "Jl. Melati 5", subDistrictId = 1102, msisdn = "62812345678", contactName = "Sari", typeId = 2))
        vm.setPaginationParams(PaginationParams(filterAddressType = 2))
        awaitMain {
            vm.getAlriVio()
            (vm.addressListFlow.value as? ApiResult.Success)?.data?.isNotEmpty() == true
        }
        val address = (vm.addressListFlow.value as ApiResult.Success).data.single()
        assertEquals("10310", address.postalCode)
        assertEquals("Sari", address.contactName)
    }

    @Test
    fun phoneThatIsNoMobileNumberIsNotWhatsappActive() {
        val (koin, prefs) = startBackend("seller")
        prefs.put("phone_validate_key", PhoneValidateStub.key)
        val vm = PhoneValidateViewModel(prefs, orders(koin))
        vm.phoneValidate("0215551234")
        awaitMain { vm.state.value is ApiResult.Success }
        val phone = (vm.state.value as ApiResult.Success).data.single()
        assertEquals("62215551234", phone.phoneNumber)
        assertFalse(phone.isWhatsappActive)
    }

    @Test
    fun catalogListsTheSellersProductsNewestFirst() {
        val (koin, _) = startBackend("seller")
        CatalogStub.add("seller", CatalogStub.Product("Kaos", 0.5, packagePrice = 75000))
        CatalogStub.add("seller", CatalogStub.Product("Sepatu", 800.0, weightUnitId = 2))
        val vm = CatalogProductViewModel(CatalogRepositoryImpl(koin.get(), koin.get()), orders(koin))
        vm.getProductsList()
        awaitMain { vm.products.value is ApiResult.Success }
        val products = (vm.products.value as ApiResult.Success).data
        assertEquals(listOf("Sepatu", "Kaos"), products.map { it.packageDesc })
        assertEquals("800 gr", products[0].weightString)
    }
}
