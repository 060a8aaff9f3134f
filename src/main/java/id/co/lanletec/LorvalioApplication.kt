package id.co.lanletec

import android.app.Application
import io.flutter.embedding.engine.FlutterEngine

class LorvalioApplication : Application() {

    companion object {

        /**
         * The host app's running engine, if any; the keyboard service reads it when it starts and
         * makes its own when this is null.
         */
        var flutterEngine: FlutterEngine? = null
    }
}
