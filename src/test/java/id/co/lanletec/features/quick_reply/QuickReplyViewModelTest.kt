/*
 * Exercises QuickReplyViewModel create, search, edit, delete, usage limit and paging against the
 * backend from startBackend. Every write goes through save, which waits for the mutation result
 * and then for OkHttp to go idle. This keeps the reload a save triggers from overwriting a later
 * step's list. Lists are checked by name through awaitNames, which copes with reloads landing out
 * of order by asking again.
 */
package id.co.lanletec.features.quick_reply

import android.os.Looper
import app.quickreply.QuickReply
import id.co.lanletec.consts.ListState
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.quick_reply.data.repositories.QuickReplyRepositoryImpl
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyViewModel
import id.co.lanletec.features.subscription.data.repositories.SubscriptionRepositoryImpl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.koin.core.context.stopKoin
import quickreplyparams.QuickReplyParams
import stub.startBackend
import stub.SubscriptionStub

/**
 * The quick-reply view model with its repositories, through the app's network module, against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QuickReplyViewModelTest {
    private lateinit var vm: QuickReplyViewModel
    /**
     * The Koin-provided OkHttp client is kept only to count its running calls.
     */
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        stopKoin() // a test before may have left its Koin running
        val (koin, prefs) = startBackend("qr-token")
        client = koin.get()
        vm = QuickReplyViewModel(
            prefs,
            SubscriptionRepositoryImpl(koin.get(), koin.get()),
            QuickReplyRepositoryImpl(koin.get(), koin.get()),
        )
    }

    @After
    fun tearDown() = stopKoin()

    private fun await(done: () -> Boolean) {
        // Up to 1000 rounds of idling the main looper and sleeping 20 ms, about 20 seconds, before
        // failing.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Empty while the list is loading or failed, so name checks simply keep waiting.
     */
    private fun replies(): List<QuickReply> = (vm.quickRepliesFlow.value as? ApiResult.Success)?.data.orEmpty()

    // Reloads land in the order they finish, so an older one may land last: ask again now and then.
    private fun awaitNames(vararg names: String) {
        var tries = 0
        // Names are compared sorted, so order does not matter. tries counts failed checks, and
        // every 50th miss, about once a second, calls reload.
        await { (replies().map { it.name }.sorted() == names.sorted()).also { if (!it && ++tries % 50 == 0) vm.reload() } }
    }

    private fun save(params: QuickReplyParams) {
        // Clearing first makes the wait below see this save's outcome, since that wait treats
        // Empty as not done yet.
        vm.clearMutationState()
        if (params.id == null) vm.addQuickReply(params) else vm.updateQuickReply(params)
        await { vm.mutationState.value !is ApiResult.Loading && vm.mutationState.value !is ApiResult.Empty }
        // the reload that follows a save is done before the next step starts its own
        repeat(2) {
            // The pause gives the follow-up reload time to start before the running-call count is
            // read.
            Thread.sleep(100)
            await { client.dispatcher.runningCallsCount() == 0 }
        }
    }

    @Test
    fun createSearchEditAndDelete() {
        save(QuickReplyParams(name = "Salam", description = "Halo kak"))
        save(QuickReplyParams(name = "Ongkir", description = "Ongkir gratis"))
        awaitNames("Salam", "Ongkir")

        // The lowercase query is expected to match "Ongkir".
        vm.setSearchQuery("ongk")
        vm.searchQuickReply()
        awaitNames("Ongkir")
        val found = replies().single()

        save(QuickReplyParams(id = found.id, name = found.name, description = "Ongkir murah"))
        // Resetting the search brings both replies back before Salam is deleted by its id.
        vm.resetFilters()
        awaitNames("Salam", "Ongkir")
        vm.deleteQuickReply(replies().first { it.name == "Salam" }.id.toString())
        awaitNames("Ongkir")
        assertEquals(QuickReply(found.id, "Ongkir", "Ongkir murah"), replies().single())
    }

    @Test
    fun freePlanStopsAtItsTemplateLimit() {
        // On the free plan, these three templates fill the limit.
        repeat(3) { save(QuickReplyParams(name = "Reply $it", description = "Text $it")) }
        vm.fetchUsage()
        await { (vm.usageFlow.value as? ApiResult.Success)?.data?.usage == 3L }
        val usage = (vm.usageFlow.value as ApiResult.Success).data
        assertEquals(3L, usage.limit)
        assertFalse(usage.isAllowed)

        // save accepts an Error result, so the refused fourth save is checked here rather than
        // failing inside the wait.
        save(QuickReplyParams(name = "Reply 4", description = "Text 4"))
        assertTrue(vm.mutationState.value is ApiResult.Error)
    }

    @Test
    fun listLoadsTheNextPageOnlyWhenAsked() {
        SubscriptionStub.setPaidPlan("qr-token")
        repeat(11) { save(QuickReplyParams(name = "Reply $it", description = "Text $it")) }
        // The first page stops at 10 of the 11 replies with hasMore set, and IDLE means no load is
        // still running.
        await { replies().size == 10 && vm.hasMore.value && vm.listStateFlow.value == ListState.IDLE }
        vm.fetchQuickReplies()
        await { replies().size == 11 }
        assertFalse(vm.hasMore.value)
    }
}
