// Stand-in for the Flutter embedding's DartExecutor (io.flutter:flutter_embedding). No registry
// serves it. It runs no Dart; it keeps the entrypoint it was asked to run and owns the messenger
// that the host side uses in Dart's place.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger

class DartExecutor {

    val binaryMessenger = BinaryMessenger()

    /**
     * The entrypoint executeDartEntrypoint was given; null before.
     */
    var entrypoint: DartEntrypoint? = null
        private set

    fun executeDartEntrypoint(dartEntrypoint: DartEntrypoint) {
        entrypoint = dartEntrypoint
    }

    class DartEntrypoint(val dartEntrypointFunctionName: String) {

        companion object {

            /**
             * The app's main().
             */
            @JvmStatic
            fun createDefault() = DartEntrypoint("main")
        }
    }
}
