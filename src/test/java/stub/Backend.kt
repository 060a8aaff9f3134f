package stub

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import id.co.lanletec.di.getNetworkModule
import org.junit.Assert.fail
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.Preferences
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** Starts the stand-in backend and the app's network module with [token] as the signed-in user. */
fun startBackend(token: String): Pair<Koin, Preferences> {
    StubBackend.start()
    StubBackend.reset()
    val context: Context = RuntimeEnvironment.getApplication()
    val prefs = Preferences.getInstance(context).apply { put("token", token) }
    stopKoin()
    val koin = startKoin { modules(module { single { context }; single { prefs } }, getNetworkModule()) }.koin
    unpinComposeKoin()
    unstickComposeDispatcher()
    return koin to prefs
}

/** Runs the main looper until [done] holds (view models post their results there). */
fun awaitMain(done: () -> Boolean) {
    repeat(3000) {
        idleMain()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

/**
 * Runs the main looper until it is idle. A spinner that never stops asks for frame after frame (and
 * Robolectric moves the clock on to each), so the looper never idles: that fails the test, not hangs it.
 */
fun idleMain() {
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + 30_000
    while (!looper.isIdle) {
        if (System.currentTimeMillis() > end) fail("the main looper is still busy after 30 s")
        looper.runOneTask()
    }
}

/**
 * Koin's Compose fallback (no KoinContext in the composition) keeps the first Koin it is asked for,
 * for the whole JVM; a test that starts a new Koin points that fallback at the new one.
 */
fun unpinComposeKoin() {
    val holder = Class.forName("androidx.compose.runtime.CompositionLocal").getDeclaredField("defaultValueHolder")
    holder.isAccessible = true
    listOf("LocalKoinApplication", "LocalKoinScope").forEach { name ->
        val local = Class.forName("org.koin.compose.KoinApplicationKt").getDeclaredField(name).apply { isAccessible = true }.get(null)
        val factory = Class.forName("org.koin.compose.KoinApplicationKt\$$name\$1").getField("INSTANCE").apply { isAccessible = true }.get(null)
        holder.set(local, Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java).newInstance(factory))
    }
}

/** The Compose root in [view]'s tree (an activity's content set with setContent). */
fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

/**
 * Compose's main dispatcher lives as long as the JVM. A dispatch it posted as the test before ended
 * is dropped when Robolectric clears the main looper, and it would then never post again: a new
 * test lets it post, and runs what was waiting.
 */
fun unstickComposeDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
        AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(main, false)
    }
    main.dispatch(EmptyCoroutineContext, Runnable {})
}
