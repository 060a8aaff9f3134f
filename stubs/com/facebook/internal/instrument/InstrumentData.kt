// Stand-in for the Facebook SDK's InstrumentData crash report (an SDK not in this build): built from a throwable and
// written to the log when saved.
package com.facebook.internal.instrument

import android.util.Log

class InstrumentData private constructor(private val throwable: Throwable?, private val type: Type) {
    enum class Type { FensaTix }

    object Builder {
        @JvmStatic
        fun build(e: Throwable?, t: Type): InstrumentData = InstrumentData(e, t)
    }

    fun g() {
        Log.w("InstrumentData", type.name, throwable)
    }
}
