package stub

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputBinding
import android.view.inputmethod.InputMethod
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Binder
import id.co.lanletec.services.LorvalioKeyboardService
import org.robolectric.Robolectric

/**
 * The keyboard as Android starts it: the service is created, the host app answers on the Flutter
 * channel ([calls]), an input binds to a host editor ([host]) and the input view is shown in the
 * service's window.
 */
class Panel(calls: List<Pair<String, Any?>>) {
    init {
        unpinComposeKoin()
        unstickComposeDispatcher()
    }

    val service: LorvalioKeyboardService = Robolectric.setupService(LorvalioKeyboardService::class.java)
    val host = EditText(service)

    init {
        calls.forEach { (method, args) -> call(method, args) }
        val input = service.onCreateInputMethodInterface() as InputMethod
        val info = EditorInfo()
        val connection = host.onCreateInputConnection(info)
        input.bindInput(InputBinding(connection, Binder(), 0, 0))
        input.startInput(connection, info)
        val inputView = service.onCreateInputView()
        service.setInputView(inputView)
        // What showWindow does once the system has given the window its token: the input area shows.
        (inputView.parent as View).visibility = View.VISIBLE
        service.getSystemService(WindowManager::class.java)!!.addView(service.window.window!!.decorView, WindowManager.LayoutParams())
        idle()
    }

    fun call(method: String, arguments: Any? = null) =
        LorvalioKeyboardService.flutterEngine!!.dartExecutor.binaryMessenger
            .deliver("lorvalio.native.keyboard", method, arguments)

    fun idle() = idleMain()

    /** A finger takes a moment to reach what has just shown: what the screen loads meanwhile arrives. */
    private fun settle() = repeat(15) {
        Thread.sleep(10)
        idle()
    }

    private fun nodes(): List<SemanticsNode> = roots().map { it.second }

    private fun roots(): List<Pair<View, SemanticsNode>> {
        val out = mutableListOf<Pair<View, SemanticsNode>>()
        fun visit(view: View, node: SemanticsNode) { out += view to node; node.children.forEach { visit(view, it) } }
        fun find(view: View) {
            if (view is ViewRootForTest && view.isShown) visit(view, view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        find(service.window.window!!.decorView)
        return out
    }

    /** Touches (down, up) the middle of the first node showing [text], as a finger would. */
    fun touch(text: String) {
        await(text)
        settle()
        val (view, node) = roots().first { text in texts(it.second) }
        val at = node.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at.x, at.y, 0)) }
        idle()
    }

    /** The texts the panel shows, in order. */
    fun texts(): List<String> = nodes().flatMap(::texts)

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun descriptions(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Waits (on the main looper) until the panel shows [text] or a node described by it. */
    fun await(text: String) = try {
        awaitMain { nodes().any { text in texts(it) || text in descriptions(it) } }
    } catch (e: AssertionError) {
        throw AssertionError("\"$text\" not shown: ${texts()}", e)
    }

    /** Clicks the node showing [text] or described by it (or the clickable one around it); "" is an empty field. */
    fun click(text: String) {
        await(text)
        settle()
        val node = nodes().firstOrNull { text in texts(it) }
            ?: nodes().first { text in descriptions(it) }
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        checkNotNull(target) { "nothing to click at $text" }
        check(SemanticsProperties.Disabled !in target.config) { "$text is disabled" }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the [nth] clickable node after the one showing [text] (a control without a label of its own). */
    fun clickAfter(text: String, nth: Int = 0) {
        await(text)
        nodes().dropWhile { text !in texts(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[nth]
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [text] with the keys, into whatever the keys type into now. */
    fun type(text: String) {
        service.currentInputConnection!!.commitText(text, 1)
        idle()
    }
}
