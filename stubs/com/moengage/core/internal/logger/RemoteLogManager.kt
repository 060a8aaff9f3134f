// Stand-in for the MoEngage core SDK's RemoteLogManager (not served): remembers which instances log remotely.
package com.moengage.core.internal.logger

import android.content.Context
import com.moengage.core.internal.model.logging.RemoteLogSource
import core.SdkInstance

object RemoteLogManager {
    private val sources = mutableMapOf<String, RemoteLogSource>()

    fun enableLoggerForDebugger(context: Context, sdkInstance: SdkInstance, source: RemoteLogSource) {
        synchronized(sources) { sources[sdkInstance.instanceId] = source }
    }

    fun stopEvaluator(context: Context, sdkInstance: SdkInstance) {
        synchronized(sources) { sources.remove(sdkInstance.instanceId) }
    }
}
