/*
 * Exercises the CRM label view models against StubBackend in two cases. In the first, a customer
 * search misses, and the contact sync screen that follows then finds the customer. In the second,
 * a label link fails and is rolled back. setUp starts a fresh backend and Koin for each test and
 * builds both repositories from it; tearDown lets background work settle, drops the tracker's
 * queued events and stops Koin. Waits go through await, which polls on the main thread while
 * holding the CrmStub lock, so reads in the test never overlap the backend's changes to the seeded
 * account.
 */
package id.co.lanletec.features.crm_label

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.customer.params.GetLabelsByCustomerParams
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.crm_label.data.repositories.CustomerRepositoryImpl
import id.co.lanletec.features.crm_label.data.repositories.LabelRepositoryImpl
import id.co.lanletec.R
import id.co.lanletec.features.crm_label.presentation.screens.LabelSyncDataCustomerScreen
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelSearchDataCustomerViewModel
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelSearchDataViewModel
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelSyncDataCustomerViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.Preferences
import stub.CrmStub
import stub.awaitMain
import stub.startBackend
import tracking.AnalyticsTracker

/** The CRM label jobs through the view models, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CrmLabelTest {
    private val token = "crm-test-token"
    /**
     * This is a getter, so each use looks the account up again in CrmStub by token instead of
     * holding one instance.
     */
    private val account get() = CrmStub.account(token)
    private lateinit var prefs: Preferences
    private lateinit var customers: CustomerRepositoryImpl
    private lateinit var labels: LabelRepositoryImpl

    @Before
    fun setUp() {
        stopKoin() // in case a test before left one running
        val (koin, prefs) = startBackend(token)
        this.prefs = prefs
        // Both constructor arguments are resolved from Koin by their declared types.
        customers = CustomerRepositoryImpl(koin.get(), koin.get())
        labels = LabelRepositoryImpl(koin.get(), koin.get())
    }

    /** The tracker is one per process: the events of these jobs are dropped, not left to other tests. */
    @After
    fun tearDown() {
        // The sleep gives calls still in flight time to queue their events, so that they are
        // cleared here rather than left in the shared tracker.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // pending is private, so reflection makes it readable, and the list behind it is cleared
        // in place.
        val pending = AnalyticsTracker::class.java.getDeclaredField("pending").apply { isAccessible = true }
        (pending.get(AnalyticsTracker.tracker) as MutableList<*>).clear()
        stopKoin()
    }

    private fun await(done: () -> Boolean) = awaitMain { synchronized(CrmStub) { done() } }

    /**
     * Waits until result() yields Success, then calls it a second time to unwrap; if that second
     * read is no longer Success, the !! throws.
     */
    private fun <T> success(result: () -> ApiResult<T>): T {
        await { result() is ApiResult.Success }
        return result().asSuccess()!!.data
    }

    /** Sets [content] on an activity; gives a reader of its (merged) semantics nodes in order. */
    private fun render(content: @Composable () -> Unit): () -> List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { EverboardTheme(content) }
        shadowOf(Looper.getMainLooper()).idle()
        val owner = ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup)
            .getChildAt(0) as ViewRootForTest).semanticsOwner
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Returns a reader rather than a list, so each call walks the tree as it stands at that
        // moment.
        return { all(owner.rootSemanticsNode) }
    }

    private fun List<SemanticsNode>.texts() = flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the first clickable node at or after the one that shows [text]. */
    private fun List<SemanticsNode>.clickFrom(text: String) = drop(indexOfFirst { text in listOf(it).texts() })
        .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun noMatchShowsTheEmptyStateAndTheContactSyncFindsTheCustomerAfterItsTimer() {
        val shop = account.addDevice("6281200000001", "Toko").apply { contacts += "Dewi" to "6281377778888" }
        prefs.putString("active_device_key", shop.key)
        prefs.putInt("contract_syc_timeout", 50)

        val search = LabelSearchDataCustomerViewModel(customers)
        search.updateKeyword("dewi")
        search.searchCustomer(shop.phone)
        // Polls until the search state is an Error with code 404, which here means that no
        // customer on this device matched the keyword.
        await { (search.customers.value as? ApiResult.Error)?.failure?.code == 404 }
        // 404 shows the sync screen, whose first state is the empty one (data not found, retry).
        val sync = LabelSyncDataCustomerViewModel(customers, prefs, AnalyticsTracker.tracker)
        var finished = false
        // onSyncFinished clears the search selection and raises finished, which the wait after the
        // click depends on.
        val nodes = render { LabelSyncDataCustomerScreen(viewModel = sync, onSyncFinished = { search.clearSelection(); finished = true }) }
        val empty = listOf(R.string.data_not_found, R.string.phone_customer_empty, R.string.sync_again)
        // The list must match exactly, so the empty state shows these three texts and nothing
        // else, in tree order.
        assertEquals(empty.map(RuntimeEnvironment.getApplication()::getString), nodes().texts())

        nodes().clickFrom(RuntimeEnvironment.getApplication().getString(R.string.sync_again))
        await { finished }
        // A new search on the same device, which must now return exactly the synced contact.
        search.searchCustomer(shop.phone)
        assertEquals(listOf("Dewi"), success { search.customers.value }.map { it.name })
    }

    @Test
    fun aFailedLinkIsRolledBack() {
        val shop = account.addDevice("6281200000001")
        val budi = account.addCustomer(shop, "Budi", "6281311112222")
        account.addLabel("VIP")
        val labelList = LabelSearchDataViewModel(labels, AnalyticsTracker.tracker)
        labelList.updateParams(GetLabelsByCustomerParams(customerId = budi.id))
        labelList.loadLabelsByCustomer()
        // single() requires the customer's label list to hold only the one seeded label.
        val vip = success { labelList.labelsResultFlow.value }.single()

        // The list is synchronized because emissions may be appended from other threads while
        // await reads it on the main thread.
        val seen = Collections.synchronizedList(mutableListOf<Boolean?>())
        // Unconfined runs the collector in whichever thread emits, so each state is recorded
        // without a dispatcher hop.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch {
            // States other than Success record null; a Success records the isAssigned flag of its
            // single label.
            labelList.labelsResultFlow.collect { seen += it.asSuccess()?.data?.single()?.isAssigned }
        }
        synchronized(CrmStub) { account.labels.clear() } // deleted meanwhile: the link answers 404
        labelList.onLabelClicked(vip)
        // true must appear at some point and the latest value must be false, so the label is first
        // shown as assigned and then undone after the 404.
        await { seen.contains(true) && seen.last() == false }
        watch.cancel()
    }
}
