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
import stub.Panel
import stub.PurchaseEventStub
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
        StubBackend.start()
        StubBackend.reset()
        UserStub.account("cs-token").role = "CS"
        val panel = Panel(listOf("setToken" to """{"token":"cs-token"}""", "setIsCrmRegistered" to true))
        awaitMain { panel.texts().isNotEmpty() }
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
        Shipments.step("JX1234567890", "DELIVERED", "Paket diterima", listOf("http://127.0.0.1/pod.jpg"), "Sari")
        val panel = Panel(listOf("setToken" to """{"token":"track-token"}"""))
        panel.click("Check receipts")
        panel.await("Upgrade")
        panel.click("")
        panel.type("JX1234567890")
        panel.service.currentInputConnection!!.performEditorAction(EditorInfo.IME_ACTION_SEARCH)
        panel.await("Detail tracking")
        assertTrue(panel.texts().containsAll(listOf("DELIVERED", "Receiver name: Sari", "JNE - REG", "Pesanan dibuat, menunggu penjemputan kurir")))

        panel.click("Send last status")
        assertTrue(panel.host.text.toString(), panel.host.text.contains("DELIVERED"))
    }

    @Test
    fun theChipStripSendsAQuickReplyToTheHostEditor() {
        val url = StubBackend.start()
        StubBackend.reset()
        OkHttpClient().newCall(
            Request.Builder().url("$url/courier/message/v1/message/templates").header("Authorization", "Bearer qr-token")
                .post("""{"name":"Greeting message","description":"Hello, thanks for ordering!"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().close()
        val panel = Panel(listOf("setToken" to """{"token":"qr-token"}"""))
        panel.click("Arrow back icon")
        panel.click("Greeting m...")
        assertEquals("Hello, thanks for ordering!", panel.host.text.toString())
    }

    @Test
    fun aPaidOwnerSubmitsAPurchaseEventWithIdAndValueTypedWithTheKeys() {
        StubBackend.start()
        StubBackend.reset()
        SubscriptionStub.setPaidPlan("pe-token")
        PurchaseEventStub.addTracker("pe-token", "PX-1")
        val panel = Panel(listOf("setToken" to """{"token":"pe-token"}"""))
        panel.click("Purchase event")
        panel.touch("ID")
        panel.type("PX-1")
        panel.service.currentInputConnection!!.performEditorAction(EditorInfo.IME_ACTION_NEXT)
        panel.await("Transaction value")
        panel.type("150000")
        panel.service.currentInputConnection!!.performEditorAction(EditorInfo.IME_ACTION_NEXT)
        panel.click("Submit")
        awaitMain { PurchaseEventStub.events("pe-token", "PX-1").isNotEmpty() }
        assertEquals("Purchase" to 150000, PurchaseEventStub.events("pe-token", "PX-1").single().let { it.code to it.value })
    }

    @Test
    fun anEligibleSellerOpensCreateOrderAndReachesTheOptionScreen() {
        StubBackend.start()
        StubBackend.reset()
        UserStub.account("seller-token").isCodEligible = true
        val panel = Panel(listOf("setToken" to """{"token":"seller-token"}""", "setIsCreateOrderActive" to true))
        panel.click("Orders")
        panel.click("COD")
        panel.await("Choose COD")
        assertTrue(panel.texts().containsAll(listOf("Pickup", "Drop off")))
    }
}
