/*
 * Tests the keyboard service's method channel to the host app. Each test sets up the service
 * through Robolectric, delivers calls on lorvalio.native.keyboard, and checks the preferences,
 * database, analytics batches and activity starts they cause. The messenger's sent list records
 * what the service asked of the host, and its deliver plays a host call. Koin is stopped after
 * each test so the next service setup starts with no Koin running.
 */
package id.co.lanletec.services

import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import app.order.CreateOrderLogModel
import id.co.lanletec.core.data.local.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.Preferences
import tracking.AnalyticsService
import tracking.AnalyticsTracker

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LorvalioKeyboardServiceTest {
    private lateinit var service: LorvalioKeyboardService

    /**
     * A getter, so it reads the engine held on the service's companion each time, after setup has
     * made it.
     */
    private val messenger get() = LorvalioKeyboardService.flutterEngine!!.dartExecutor.binaryMessenger

    /**
     * A getter, so preferences are looked up for the service created in this test's setUp.
     */
    private val prefs get() = Preferences.getInstance(service)

    private fun call(method: String, arguments: Any? = null) =
        messenger.deliver("lorvalio.native.keyboard", method, arguments)

    @Before
    fun start() {
        service = Robolectric.setupService(LorvalioKeyboardService::class.java)
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun startRunsKoinAndAsksTheHostForTokenAndRemoteConfig() {
        assertNotNull(GlobalContext.getOrNull())
        // At start the service sends exactly two channel calls, requestToken then getRemoteConfig,
        // in that order.
        assertEquals(listOf("requestToken", "getRemoteConfig"), messenger.sent.map { it.second.method })
    }

    @Test
    fun tokenLogsInAndEmptyTokenLogsOutClearingHistoryAndSyncingAnalytics() = runBlocking {
        // The token arrives as a JSON string; its three fields are stored under token,
        // refresh_token and sub, and the user is marked logged in.
        call("setToken", """{"token":"t1","refresh_token":"r1","sub":"u1"}""")
        assertEquals("t1", prefs.getString("token"))
        assertEquals("r1", prefs.getString("refresh_token"))
        assertEquals("u1", prefs.getString("sub"))
        assertTrue(prefs.getBoolean("is_logged_in"))

        val dao = AppDatabase.create(service).createOrderDao()
        // A saved order and a recorded event are what logout must clear and send.
        dao.insertOrder(CreateOrderLogModel(draftKey = 1, prevRoute = "home"))
        val batches = AnalyticsService.received.size
        AnalyticsTracker.tracker.track("lorvalio_quick_reply_click_send", emptyMap())
        // An empty token logs out: sub is blanked, the pending event goes out as exactly one new
        // batch, and the order table is cleared.
        call("setToken", """{"token":""}""")
        assertFalse(prefs.getBoolean("is_logged_in"))
        assertEquals("", prefs.getString("sub"))
        assertEquals(batches + 1, AnalyticsService.received.size)
        // The order removal does not finish by the time the call returns, so the table is polled
        // for up to 5 s before the null check.
        val until = System.currentTimeMillis() + 5000
        while (dao.getOrder() != null && System.currentTimeMillis() < until) Thread.sleep(20)
        assertNull(dao.getOrder())
    }

    @Test
    fun hostFlagsAreStoredUnderTheirKeysWithTheirDefaults() {
        // Called with no argument, each setter must still answer and store its default: true for
        // the boolean flags except CRM registration, 2000 for the timeout, and empty strings for
        // the URL and key.
        listOf("setIsCreateOrderActive", "setIsCrmRegistered", "setIsKycStatusVerified", "setIsFlatRateActive",
            "setContactSycTimeout", "setFreemiumUrl", "setPhoneValidateKey", "setIsExternalUser").forEach { assertTrue(it, call(it).answered) }
        assertTrue(prefs.getBoolean("isCreateOrderActive"))
        // Read with default true, so false here shows a false was stored rather than the key being
        // absent.
        assertFalse(prefs.getBoolean("is_crm_registered", true))
        assertTrue(prefs.getBoolean("isKycStatusVerified"))
        assertTrue(prefs.getBoolean("isFlatRateActive"))
        assertEquals(2000, prefs.getInt("contract_syc_timeout"))
        assertEquals("", prefs.getString("freemium_url"))
        assertEquals("", prefs.getString("phone_validate_key"))
        assertTrue(prefs.getBoolean("is_external_user"))

        // Explicit arguments replace the defaults stored above.
        call("setIsCrmRegistered", true)
        call("setContactSycTimeout", 500)
        call("setPhoneValidateKey", "k1")
        assertTrue(prefs.getBoolean("is_crm_registered"))
        assertEquals(500, prefs.getInt("contract_syc_timeout"))
        assertEquals("k1", prefs.getString("phone_validate_key"))
    }

    @Test
    fun disabledKeyboardAnswersFalseAndThePickerOpensInputSettings() {
        // With no keyboard enabled, the answer is false.
        val reply = call("isKeyboardSetAsDefaultIME")
        assertEquals(false, reply.value)
        // Enabled but another keyboard selected is not the default either; selected, it is.
        val imm = service.getSystemService(InputMethodManager::class.java)
        // Enables an input method whose package and class are this service's, so only the default
        // setting decides the answer below.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(service.packageName, LorvalioKeyboardService::class.java.name, "Lorvalio", null)))
        Settings.Secure.putString(service.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.other.keyboard/.Ime")
        assertEquals(false, call("isKeyboardSetAsDefaultIME").value)
        Settings.Secure.putString(service.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "${service.packageName}/${LorvalioKeyboardService::class.java.name}")
        assertEquals(true, call("isKeyboardSetAsDefaultIME").value)
        shadowOf(imm).setEnabledInputMethodInfoList(emptyList())

        // Activities started from the service are recorded on the application's shadow;
        // nextStartedActivity hands them back in order.
        val started = shadowOf(service.application)
        call("showKeyboardPicker")
        val picker = started.nextStartedActivity
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, picker.action)
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(picker.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        call("openKeyboardSettings")
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started.nextStartedActivity.action)
    }
}
