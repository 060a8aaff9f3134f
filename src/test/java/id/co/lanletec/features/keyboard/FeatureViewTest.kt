/*
 * Runs end-to-end scenarios on a Panel created from host calls such as setToken, against a
 * StubBackend seeded for each test. The scenarios cover the home actions per role, waybill
 * tracking, quick replies, CRM labels and number switching, purchase events, rate checks and order
 * creation. Each test starts the backend, resets it and seeds data through the stub objects or
 * HTTP posts. It then drives the Panel by the texts it shows, with touch, type and editor actions
 * standing in for the keys. Outcomes are checked on the Panel's texts, on the host editor's text
 * and on what the stub objects recorded, and stop ends Koin after every test.
 */
package id.co.lanletec.features.keyboard

import android.view.inputmethod.EditorInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import preferences.Preferences
import stub.CatalogStub
import stub.CrmStub
import stub.Panel
import stub.PhoneValidateStub
import stub.PurchaseEventStub
import stub.QuickReplyStub
import stub.SubscriptionStub
import stub.Shipments
import stub.StubBackend
import stub.UserStub
import stub.awaitMain

@RunWith(RobolectricTestRunner::class)
class FeatureViewTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun homeShowsTheActionsTheUsersRolesAllowAndOpensTracking() {
        // start comes first because it returns the backend's base URL, and reset runs before any
        // seeding in every test.
        StubBackend.start()
        StubBackend.reset()
        UserStub.account("cs-token").apply { role = "CS"; isCrmRegistered = true }
        // Each pair names a host call and its argument; the token selects the seeded account the
        // panel acts as.
        val panel = Panel(listOf("setToken" to """{"token":"cs-token"}""", "setIsCrmRegistered" to true))
        // The home texts arrive asynchronously, so the test waits until any are shown before
        // comparing.
        awaitMain { panel.texts().isNotEmpty() }
        // The order matters: the CS role with CRM registration yields these four actions in this
        // order.
        assertEquals(listOf("Quick reply", "Check shipping rates", "Label", "Check receipts"), panel.texts())

        panel.click("Check receipts")
        // The tracking screen, behind its quota check: the free plan's uses of cek-resi-max.
        awaitMain { panel.texts().any { it.startsWith("You are using Check receipts with 5 uses left") } }
        assertTrue(panel.texts().none { it == "Quick reply" })
    }

    @Test
    fun aWaybillTypedWithTheKeysShowsItsHistoryAndItsLastStatusGoesToTheHostEditor() {
        StubBackend.start()
        StubBackend.reset()
        Shipments.add(Shipments.Shipment("JX1234567890", logisticName = "JNE", serviceName = "REG", receiverName = "Sari"))
        // Adds a DELIVERED step with a receiver name and one proof image URL to the seeded
        // waybill.
        Shipments.step("JX1234567890", "DELIVERED", "Paket diterima", listOf("http://127.0.0.1/pod.jpg"), "Sari")
        val panel = Panel(listOf("setToken" to """{"token":"track-token"}"""))
        panel.click("Check receipts")
        // Upgrade shows that the tracking screen, with its quota notice, has loaded.
        panel.await("Upgrade")
        // Typing follows this click, so the click with an empty text must focus the input that
        // shows no text yet.
        panel.click("")
        panel.type("JX1234567890")
        panel.service.currentInputConnection!!.performEditorAction(EditorInfo.IME_ACTION_SEARCH)
        panel.await("Detail tracking")
        // The history must list the earlier order-created step as well as the seeded delivered
        // one, together with the receiver and the courier and service line.
        assertTrue(panel.texts().containsAll(listOf("DELIVERED", "Receiver name: Sari", "JNE - REG", "Pesanan dibuat, menunggu penjemputan kurir")))

        panel.click("Send last status")
        // The failure message shows the host editor's actual text.
        assertTrue(panel.host.text.toString(), panel.host.text.contains("DELIVERED"))
    }

    @Test
    fun theChipStripSendsAQuickReplyToTheHostEditor() {
        val url = StubBackend.start()
        StubBackend.reset()
        addQuickReply(url, "Greeting message", "Hello, thanks for ordering!")
        val panel = Panel(listOf("setToken" to """{"token":"qr-token"}"""))
        panel.click("Arrow back icon")
        // The chip label is cut to ten characters plus an ellipsis: Greeting m is the first ten
        // characters of Greeting message.
        panel.click("Greeting m...")
        assertEquals("Hello, thanks for ordering!", panel.host.text.toString())
    }

    @Test
    fun quickReplyListsTheSavedRepliesSendsOneAndDeletesAnother() {
        val url = StubBackend.start()
        StubBackend.reset()
        listOf("Salam" to "Halo kak", "Ongkir" to "Ongkir gratis").forEach { (name, text) -> addQuickReply(url, name, text) }
        val panel = Panel(listOf("setToken" to """{"token":"qr-token"}"""))
        panel.click("Quick reply")
        panel.clickAfter("Ongkir gratis") // its send button
        assertEquals("Ongkir gratis", panel.host.text.toString())
        panel.clickAfter("Halo kak", 1) // its more button
        panel.click("Delete chat")
        panel.click("Delete")
        // Waits for both sides: the backend must keep only Ongkir, and the shown list must drop
        // Salam.
        awaitMain { QuickReplyStub.names("qr-token") == listOf("Ongkir") && "Salam" !in panel.texts() }
    }

    /**
     * Posts to the quick reply templates endpoint as qr-token, the account that every quick reply
     * Panel here is given.
     */
    private fun addQuickReply(url: String, name: String, text: String) =
        post("$url/courier/message/v1/message/templates", "qr-token", """{"name":"$name","description":"$text"}""")

    /** Posts [json] to the stand-in as the account of [token] would. */
    private fun post(url: String, token: String, json: String) = OkHttpClient().newCall(
        Request.Builder().url(url).header("Authorization", "Bearer $token").post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().close()

    @Test
    fun addLabelListsTheCustomersLabelsLinksOneAndFiltersThemAndTheDetailsUnlinkIt() {
        StubBackend.start()
        StubBackend.reset()
        UserStub.account("crm-token").isCrmRegistered = true
        val crm = CrmStub.account("crm-token")
        // Seeds a device with one customer on it, plus two labels to pick from.
        val budi = crm.addCustomer(crm.addDevice("6281200000001", "Toko"), "Budi", "6281311112222")
        listOf("VIP", "Reseller").forEach { crm.addLabel(it) }
        val panel = Panel(listOf("setToken" to """{"token":"crm-token"}""", "setIsCrmRegistered" to true))
        panel.click("Label")
        panel.await("Fill customer name or number")
        panel.type("bud")
        // Picks the customer from the results, opens Add label and links VIP.
        listOf("Budi", "Add label", "VIP").forEach(panel::click)
        // The backend stores the link under the key vip, and the check reads it while holding the
        // CrmStub lock.
        awaitMain { synchronized(CrmStub) { budi.labelKeys == setOf("vip") } }
        panel.touch("Search")
        panel.type("Res")
        // Res filters the label list so that only Reseller stays visible.
        awaitMain { "VIP" !in panel.texts() && "Reseller" in panel.texts() }

        // Back on the details, the linked label shows; the close icon beside it unlinks it.
        panel.click("Arrow back icon")
        panel.clickAfter("VIP")
        awaitMain { synchronized(CrmStub) { budi.labelKeys.isEmpty() } }
    }

    @Test
    fun aCsUserWithTwoActiveNumbersSwitchesToTheOtherAndBack() {
        StubBackend.start()
        StubBackend.reset()
        UserStub.account("cs-token").apply { role = "CS"; isCrmRegistered = true }
        CrmStub.account("cs-token").apply {
            addDevice("6281200000001", "Toko")
            // An inactive device sits between the two active ones; the switching below only ever
            // moves between the first and the third.
            addDevice("6281200000002", "Lama", isActive = false)
            addDevice("6281200000003", "Gudang")
        }
        val panel = Panel(listOf("setToken" to """{"token":"cs-token"}""", "setIsCrmRegistered" to true))
        val prefs = Preferences.getInstance(panel.service)
        // The first number is saved without asking.
        panel.click("Label")
        panel.await("Fill customer name or number")
        // With several active numbers, the first one is saved to active_phone when the screen
        // opens.
        assertEquals("6281200000001", prefs.getString("active_phone"))
        // Two rounds, first to third and then back; each round clicks the current number, then the
        // target number, then Save.
        listOf("6281200000001" to "6281200000003", "6281200000003" to "6281200000001").forEach { (from, to) ->
            listOf(from, to, "Save").forEach(panel::click)
            panel.await("Fill customer name or number")
            assertEquals(to, prefs.getString("active_phone"))
            // After each switch the target number shows and the previous one does not.
            assertTrue(panel.texts().toString(), to in panel.texts() && from !in panel.texts())
        }
    }

    @Test
    fun aPaidOwnerSubmitsAPurchaseEventWithIdAndValueTypedWithTheKeysOnceTheIdIsKnown() {
        StubBackend.start()
        StubBackend.reset()
        // Gives pe-token a paid plan before the Panel opens.
        SubscriptionStub.setPaidPlan("pe-token")
        val panel = Panel(listOf("setToken" to """{"token":"pe-token"}"""))
        panel.click("Purchase event")
        panel.touch("ID")
        panel.type("PX-1")
        panel.service.currentInputConnection!!.performEditorAction(EditorInfo.IME_ACTION_NEXT)
        panel.await("Transaction value")
        panel.type("150000")
        panel.service.currentInputConnection!!.performEditorAction(EditorInfo.IME_ACTION_NEXT)
        // An ID the account has no tracker for: the stand-in answers 404 and stores nothing.
        panel.click("Submit")
        panel.await("Tracking number not found")
        // The 404 leaves no event recorded for PX-1.
        assertTrue(PurchaseEventStub.events("pe-token", "PX-1").isEmpty())

        // With a tracker registered, the same unchanged form is submitted again.
        PurchaseEventStub.addTracker("pe-token", "PX-1")
        panel.click("Submit")
        awaitMain { PurchaseEventStub.events("pe-token", "PX-1").isNotEmpty() }
        // The typed 150000 arrives as the integer value under the code Purchase.
        assertEquals("Purchase" to 150000, PurchaseEventStub.events("pe-token", "PX-1").single().let { it.code to it.value })
    }

    @Test
    fun aTouchOnOriginAndDestinationOpensTheLocationSearchAndTheFormShowsTheRates() {
        StubBackend.start()
        StubBackend.reset()
        val panel = Panel(listOf("setToken" to """{"token":"rates-token"}"""))
        panel.click("Check shipping rates")
        // A finger in the middle of each read-only field opens the location search.
        panel.touch("Search origin")
        panel.type("bandung wetan")
        panel.ime(EditorInfo.IME_ACTION_SEARCH)
        panel.click("Bandung Wetan, Kota Bandung, Jawa Barat")
        panel.touch("Search destination")
        panel.type("surabaya")
        panel.ime(EditorInfo.IME_ACTION_SEARCH)
        panel.click("Genteng, Kota Surabaya, Jawa Timur")
        // The weight field is found by its shown value 1 and then typed into.
        panel.touch("1")
        panel.type("2")
        panel.clickAfter("kg") // the form's button, below the weight's unit
        panel.await("Shipping rate estimation")
        // Each service type and the courier must appear among the estimates.
        assertTrue(panel.texts().containsAll(listOf("Reguler", "Express", "Trucking", "Cargo", "JNE")))
    }

    @Test
    fun anEligibleSellerOpensCreateOrderAndReachesTheOptionScreen() {
        val url = StubBackend.start()
        StubBackend.reset()
        UserStub.account("seller-token").isCodEligible = true
        // Seeds a type 1 address, the sender kind in this code, so Gudang can be picked on the
        // pickup screen.
        post("$url/courier/address/v1/addresses", "seller-token", """{"name":"Gudang","address":"Jl. Menteng 2","sub_district_id":1102,"msisdn":"85612345678","contact_name":"Sari","type_id":1}""")
        // Also hands setIsCreateOrderActive, which the Orders flow below needs.
        val panel = Panel(listOf("setToken" to """{"token":"seller-token"}""", "setIsCreateOrderActive" to true))
        panel.click("Orders")
        panel.click("COD")
        panel.await("Choose COD")
        assertTrue(panel.texts().containsAll(listOf("Pickup", "Drop off")))

        // A host that has handed no phone validation key: the receiver's phone goes unchecked and the order goes on.
        listOf("Pickup", "Gudang", "Next", "Set now").forEach(panel::click)
        typeAddress(panel, "Jl. Senopati 3", "Kebayoran", "Kebayoran Baru, Jakarta Selatan, DKI Jakarta", "12110")
        typeContact(panel, "Receiver name", "Dewi", "0215551234")
        panel.click("Next")
        // The product picker's title shows that the receiver step was passed.
        panel.await("Pilih Produk")
    }

    @Test
    fun aSellerFillsARegularAndACodOrderAndTracksBothWaybills() {
        val url = StubBackend.start()
        StubBackend.reset()
        UserStub.account("seller").isCodEligible = true
        post("$url/courier/address/v1/addresses", "seller", """{"name":"Rumah","address":"Jl. Menteng 2","sub_district_id":1102,"msisdn":"85612345678","contact_name":"Sari","type_id":2}""")
        // Weight 600 with weightUnitId 2 is in grams, so this order later carries 0.6 kg; the
        // other product's 0.5 is stored as it is.
        CatalogStub.add("seller", CatalogStub.Product("Sepatu", 600.0, weightUnitId = 2))
        CatalogStub.add("seller", CatalogStub.Product("Kaos", 0.5, packagePrice = 75000, packageTypeName = "Pakaian"))
        // Unlike the eligibility test, this one hands a phone validation key, so the receiver's
        // number is checked.
        val panel = Panel(listOf("setToken" to """{"token":"seller"}""", "setIsCreateOrderActive" to true, "setPhoneValidateKey" to PhoneValidateStub.key))

        // Regular drop off: a new sender typed in and saved to the address book, the receiver from it, the newest product.
        listOf("Orders", "Regular", "Drop off", "Set now").forEach(panel::click)
        typeAddress(panel, "Jl. Gambir 1", "Gambir", "Gambir, Jakarta Pusat, DKI Jakarta", "10110")
        typeContact(panel, "Sender name", "Budi", "081234567890")
        // Clicks the control beside Save address book, which then asks for the address book name.
        panel.clickAfter("Save address book")
        panel.touch("Address book name")
        panel.type("Toko")
        panel.ime(EditorInfo.IME_ACTION_NEXT)
        panel.await("Toko")
        // Rumah is the seeded type 2 address, and it is taken as the receiver.
        listOf("Next", "Rumah", "Next").forEach(panel::click)
        // Each product card is headed by its type.
        panel.await("Pakaian")
        // Chooses the first listed product, then the courier, then confirms.
        listOf("Choose", "JNE", "Choose").forEach(panel::click)
        // Pays and confirms, then goes back so that the second order can start.
        listOf("Choose payment method", "Order payment confirm", "Arrow back icon").forEach(panel::click)

        // Custom COD pickup: the sender from the address book, a new receiver typed in, the other product found by search and priced.
        listOf("COD", "Pickup", "Toko", "Next", "Other address").forEach(panel::click)
        typeAddress(panel, "Jl. Senopati 3", "Kebayoran", "Kebayoran Baru, Jakarta Selatan, DKI Jakarta", "12110")
        typeContact(panel, "Receiver name", "Dewi", "0215551234")
        // Validation marks the typed landline-style number as not active, and the active label
        // must be absent.
        panel.await("WhatsApp not active")
        assertTrue("WhatsApp active" !in panel.texts())
        panel.click("Next")
        panel.touch("Cari produk")
        panel.type("Sepatu")
        panel.ime(EditorInfo.IME_ACTION_SEARCH)
        // Only the searched product remains once the other one has dropped out of the list.
        awaitMain { "Kaos" !in panel.texts() }
        listOf("Choose", "Custom COD").forEach(panel::click)
        // The empty text again marks the input, here the custom COD amount; the 120000 typed into
        // it becomes the package price.
        panel.touch("")
        panel.type("120000")
        panel.ime(EditorInfo.IME_ACTION_NEXT)
        listOf("Next", "JNE", "Choose").forEach(panel::click)
        pickUpTheLastSlotOfTheFirstDay(panel)
        panel.click("Choose")
        panel.await("Total disbursement")
        // The COD amount less the insurance, the COD fee and its tax.
        assertEquals("Rp115.414", panel.texts().let { it[it.indexOf("Total disbursement") + 1] })
        panel.click("Create order")
        panel.await("Order created")

        // One row per created shipment, in order. The regular drop off has no pickup time and
        // keeps its product's price. The COD pickup carries 0.6 kg, the 15:00 slot at +07:00 and
        // the typed 120000. Phones are stored with 62 in place of a leading 0, or with 62 prefixed
        // when there is no leading 0.
        assertEquals(
            listOf(
                listOf("Budi", "6281234567890", "Sari", "6285612345678", 0.5, "", 75000),
                listOf("Budi", "6281234567890", "Dewi", "62215551234", 0.6, "15:00:00+07:00", 120000),
            ),
            Shipments.all().map { listOf(it.shipperName, it.shipperPhone, it.receiverName, it.receiverPhone, it.weight, it.pickupTimeStart.substringAfter('T'), it.packagePrice) },
        )
        panel.click("Arrow back icon")
        // Each waybill is searched like a typed one, and the two back clicks return to home for
        // the next waybill.
        Shipments.all().map { it.awbNumber }.forEach { awb ->
            panel.click("Check receipts")
            panel.await("Upgrade")
            panel.click("")
            panel.type(awb)
            panel.ime(EditorInfo.IME_ACTION_SEARCH)
            panel.await("Detail tracking")
            // Both waybills read WAITING FOR PICK UP with the Reguler service.
            assertTrue(panel.texts().toString(), panel.texts().containsAll(listOf("WAITING FOR PICK UP", "JNE - Reguler")))
            panel.click("Arrow back icon")
            panel.click("Arrow back icon")
        }
    }

    /** The address input from its detail field: detail, no notes, the sub-district found by search, the postal code. */
    private fun typeAddress(panel: Panel, detail: String, district: String, found: String, postalCode: String) {
        panel.touch("Address detail")
        panel.type(detail)
        panel.ime(EditorInfo.IME_ACTION_NEXT)
        // The second next action moves past the notes field without typing into it.
        panel.ime(EditorInfo.IME_ACTION_NEXT)
        // The district is typed into the sub-district search, and the matching found entry is then
        // clicked.
        panel.type(district)
        panel.ime(EditorInfo.IME_ACTION_SEARCH)
        panel.click(found)
        panel.touch("Postal code")
        panel.type(postalCode)
        panel.ime(EditorInfo.IME_ACTION_NEXT)
        panel.click("Next")
    }

    private fun typeContact(panel: Panel, nameField: String, name: String, phone: String) {
        panel.touch(nameField)
        panel.type(name)
        // The first next action moves focus from the name to the phone, and the second leaves the
        // phone field.
        panel.ime(EditorInfo.IME_ACTION_NEXT)
        panel.type(phone)
        panel.ime(EditorInfo.IME_ACTION_NEXT)
    }

    /** The first day listed (its dot follows the courier's price) and its last slot, open whatever the time. */
    private fun pickUpTheLastSlotOfTheFirstDay(panel: Panel) {
        panel.await("Detail Paket")
        // Clicks the first day's dot, which follows the courier price in node order.
        panel.clickAfter("Rp10.500")
        // The 15:00 slot, which the COD shipment later stores as 15:00:00+07:00.
        panel.click("15:00")
    }

    private fun Panel.ime(action: Int) {
        service.currentInputConnection!!.performEditorAction(action)
        // Idles after the action so the UI shows its effect before the next step.
        idle()
    }
}
