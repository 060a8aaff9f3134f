/*
 * Checks that events recorded between syncs leave in one batch. A sync right after init sends
 * anything already pending, then two events are recorded, and of the two following syncs only one
 * sends. AnalyticsService.received collects batches, so only those after the baseline count.
 */
package tracking

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AnalyticsTrackerTest {
    @Test
    fun recordedEventsGoOutAsOneBatchPerSync() {
        val app = RuntimeEnvironment.getApplication() as Application
        val tracker = AnalyticsTracker.tracker
        tracker.init(app)
        tracker.sync(app)
        val before = AnalyticsService.received.size
        tracker.track("lorvalio_quick_reply_click_send", mapOf("platform" to "lorvalio-custom-keyboard"))
        tracker.logEvent("lorvalio_view_courier_form", emptyMap())
        tracker.sync(app)
        tracker.sync(app)
        val sent = AnalyticsService.received.drop(before)
        assertEquals(1, sent.size)
        // takeLast(2) lets the batch hold earlier events as long as these two come last, in the
        // order recorded.
        assertEquals(listOf("lorvalio_quick_reply_click_send", "lorvalio_view_courier_form"), sent[0].events.map { it.name }.takeLast(2))
    }
}
