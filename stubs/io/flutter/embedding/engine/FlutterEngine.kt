// Stand-in for the Flutter embedding's FlutterEngine (io.flutter:flutter_embedding). No registry
// serves it. No Dart VM runs here: the host side plays Dart through the engine's binary messenger
// (see BinaryMessenger.deliver).
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor

class FlutterEngine(context: Context) {

    val dartExecutor = DartExecutor()

    /** No Dart VM or native engine runs here, so there is nothing to release. */
    fun destroy() = Unit
}
