package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.Panel
import stub.StubBackend

/**
 * The start: the stand-in backend, then the keyboard with its feature panel, as README says.
 * -Dcalls: host-app channel calls, `method=json;method=json` (json as the host would send it).
 * -Dtaps: texts to tap in turn on the panel. Prints what the panel shows.
 */
@RunWith(RobolectricTestRunner::class)
class PanelStart {
    @Test
    fun start() {
        StubBackend.start()
        val calls = System.getProperty("calls", """setToken={"token":"demo"}""").split(';').filter { it.isNotBlank() }.map {
            val (method, value) = (it.split('=', limit = 2) + "").take(2)
            method to (value.toBooleanStrictOrNull() ?: value.toIntOrNull() ?: value.removeSurrounding("\"").takeIf { value.isNotEmpty() })
        }
        val panel = Panel(calls)
        stub.awaitMain { panel.texts().isNotEmpty() }
        System.getProperty("taps", "").split(';').filter { it.isNotBlank() }.forEach { panel.click(it) }
        Thread.sleep(500)
        panel.idle()
        println("PANEL: " + panel.texts().joinToString(" | "))
    }
}
