package id.co.lanletec.features.quick_reply

import android.os.Looper
import app.message.api.MessageTemplateApi
import app.network.adapter.ApiResponseCallAdapterFactory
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.Preferences
import quickreplyparams.QuickReplyParams
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stub.StubBackend
import stub.SubscriptionStub
import subscription.SubscriptionService

/**
 * The quick-reply view model with its repositories against the stand-in backend (the panel's
 * network module is not in the build yet, so the Retrofit services are made here the same way).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QuickReplyViewModelTest {
    private lateinit var vm: QuickReplyViewModel

    @Before
    fun setUp() {
        val url = StubBackend.start()
        StubBackend.reset()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer qr-token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("$url/courier/").client(client)
            .addConverterFactory(GsonConverterFactory.create(StubBackend.gson))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create()).build()
        vm = QuickReplyViewModel(
            Preferences.getInstance(RuntimeEnvironment.getApplication()),
            SubscriptionRepositoryImpl(StubBackend.gson, retrofit.create(SubscriptionService::class.java)),
            QuickReplyRepositoryImpl(StubBackend.gson, retrofit.create(MessageTemplateApi::class.java)),
        )
    }

    private fun await(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun replies(): List<QuickReply> = (vm.quickRepliesFlow.value as? ApiResult.Success)?.data.orEmpty()

    private fun awaitNames(vararg names: String) = await { replies().map { it.name } == names.toList() }

    private fun save(params: QuickReplyParams) {
        vm.clearMutationState()
        if (params.id == null) vm.addQuickReply(params) else vm.updateQuickReply(params)
        await { vm.mutationState.value !is ApiResult.Loading && vm.mutationState.value !is ApiResult.Empty }
    }

    @Test
    fun createSearchEditAndDelete() {
        save(QuickReplyParams(name = "Salam", description = "Halo kak"))
        save(QuickReplyParams(name = "Ongkir", description = "Ongkir gratis"))
        awaitNames("Salam", "Ongkir")

        vm.setSearchQuery("ongk")
        vm.searchQuickReply()
        awaitNames("Ongkir")
        val found = replies().single()

        save(QuickReplyParams(id = found.id, name = found.name, description = "Ongkir murah"))
        vm.resetFilters()
        awaitNames("Salam", "Ongkir")
        vm.deleteQuickReply(replies().first { it.name == "Salam" }.id.toString())
        awaitNames("Ongkir")
        assertEquals(QuickReply(found.id, "Ongkir", "Ongkir murah"), replies().single())
    }

    @Test
    fun freePlanStopsAtItsTemplateLimit() {
        repeat(3) { save(QuickReplyParams(name = "Reply $it", description = "Text $it")) }
        vm.fetchUsage()
        await { (vm.usageFlow.value as? ApiResult.Success)?.data?.usage == 3L }
        val usage = (vm.usageFlow.value as ApiResult.Success).data
        assertEquals(3L, usage.limit)
        assertFalse(usage.isAllowed)

        save(QuickReplyParams(name = "Reply 4", description = "Text 4"))
        assertTrue(vm.mutationState.value is ApiResult.Error)
    }

    @Test
    fun listLoadsTheNextPageOnlyWhenAsked() {
        SubscriptionStub.setPaidPlan("qr-token")
        repeat(11) { save(QuickReplyParams(name = "Reply $it", description = "Text $it")) }
        await { replies().size == 10 && vm.hasMore.value && vm.listStateFlow.value == ListState.IDLE }
        vm.fetchQuickReplies()
        await { replies().size == 11 }
        assertFalse(vm.hasMore.value)
    }
}
