// Stand-in for the Flutter embedding's method channels (io.flutter:flutter_embedding:
// BinaryMessenger, MethodChannel, MethodCall). No registry serves them. Calls stay in this process,
// with no codec: deliver hands a call to the handler registered on its channel, as a call from
// Dart would, and sent keeps every call the host side made with invokeMethod.
package io.flutter.plugin.common

class BinaryMessenger {

    private val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

    private val sentCalls = mutableListOf<Pair<String, MethodCall>>()

    /**
     * Every invokeMethod call, in order, with its channel name.
     */
    val sent: List<Pair<String, MethodCall>>
        get() = sentCalls.toList()

    internal fun setHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    internal fun send(channel: String, call: MethodCall) {
        sentCalls.add(channel to call)
    }

    /**
     * Calls method on channel as Dart would, and returns what the handler answered.
     */
    fun deliver(channel: String, method: String, arguments: Any?): Reply {
        val handler = handlers[channel] ?: throw IllegalStateException("No handler on $channel")
        return Reply().also { handler.onMethodCall(MethodCall(method, arguments), it) }
    }

    /**
     * A handler's answer to a delivered call; answered stays false while it gave none.
     */
    class Reply : MethodChannel.Result {

        var answered = false
            private set

        var value: Any? = null
            private set

        override fun success(result: Any?) {
            value = result
            answered = true
        }

        override fun notImplemented() {
            answered = true
        }
    }
}

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?)

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setHandler(name, handler)
    }

    fun invokeMethod(method: String, arguments: Any?) {
        messenger.send(name, MethodCall(method, arguments))
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    interface Result {
        fun success(result: Any?)

        fun notImplemented()
    }
}
