/*
 * Checks that the free plan's cek-resi-max counter accepts exactly its limit of increments, then
 * refuses with a 403, and that moving the account to a paid plan makes quota available again. The
 * repository is built from the Koin graph that startBackend returns for free-token. The usage read
 * goes through the view model over that same repository.
 */
package id.co.lanletec.features.subscription

import id.co.lanletec.core.domain.entities.Failure
import id.co.lanletec.features.subscription.data.repositories.SubscriptionRepositoryImpl
import id.co.lanletec.features.subscription.presentation.viewmodels.UpgradeFreemiumViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import params.IncreaseUsageParams
import stub.SubscriptionStub
import stub.startBackend
import subscription2.SubscriptionRuleUsage

@RunWith(RobolectricTestRunner::class)
class UsageLimitTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun freePlanCountIsEnforcedUntilAPaidPlan() {
        val (koin, _) = startBackend("free-token")
        val repository = SubscriptionRepositoryImpl(koin.get(), koin.get())
        val params = IncreaseUsageParams("cek-resi-max")
        val limit = SubscriptionStub.limit("free-token", "cek-resi-max")
        // Runs the view model's increaseUsage inside runBlocking so its callback has fired before
        // returning; the !! fails the test if no usage came back.
        fun usage(): SubscriptionRuleUsage {
            var usage: SubscriptionRuleUsage? = null
            runBlocking { UpgradeFreemiumViewModel(repository).increaseUsage(this, params) { usage = it } }
            return usage!!
        }

        // Each increment up to the limit emits exactly one true, so a limit of 3 gives three
        // one-item lists.
        repeat(limit.toInt()) { assertEquals(listOf(true), runBlocking { repository.increaseUsage(params).toList() }) }
        var failure: Failure? = null
        // One past the limit emits nothing and reports the failure through onError instead.
        assertEquals(emptyList<Boolean>(), runBlocking { repository.increaseUsage(params, onError = { failure = it }).toList() })
        assertEquals(403, failure?.code)
        assertFalse(usage().isQuotaAvailable)

        SubscriptionStub.setPaidPlan("free-token")
        assertTrue(usage().isQuotaAvailable && usage().isPremium)
    }
}
