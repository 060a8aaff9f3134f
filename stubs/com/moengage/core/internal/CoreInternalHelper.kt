// Stand-in for the MoEngage core SDK's CoreInternalHelper (not served): the called members,
// keeping each SDK instance's values and debugger settings in memory.
package com.moengage.core.internal

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import core.PushDetails
import core.SdkInstance
import logconfig.DebuggerLogConfig
import java.io.File

object CoreInternalHelper {
    private val values = mutableMapOf<String, MutableMap<String, String>>()
    private val debuggerConfigs = mutableMapOf<String, DebuggerLogConfig>()

    // Push details: notifications allowed on the device, and the stored registration token.
    fun i(context: Context, sdkInstance: SdkInstance): PushDetails =
        PushDetails(NotificationManagerCompat.from(context).areNotificationsEnabled(), token(sdkInstance))

    // Registered once a token is stored.
    fun k(context: Context, sdkInstance: SdkInstance): Boolean = token(sdkInstance).isNotEmpty()

    fun g(context: Context, sdkInstance: SdkInstance): PushDetails = i(context, sdkInstance)

    fun u(context: Context, sdkInstance: SdkInstance, key: String, value: String) {
        synchronized(values) { values.getOrPut(sdkInstance.instanceId) { mutableMapOf() }[key] = value }
    }

    fun setDebuggerLogConfig(context: Context, sdkInstance: SdkInstance, config: DebuggerLogConfig) {
        synchronized(debuggerConfigs) { debuggerConfigs[sdkInstance.instanceId] = config }
    }

    fun getDebuggerLogConfig(context: Context, sdkInstance: SdkInstance): DebuggerLogConfig =
        synchronized(debuggerConfigs) { debuggerConfigs.getOrPut(sdkInstance.instanceId) { DebuggerLogConfig() } }

    fun getLogPathForDebugger(context: Context, sdkInstance: SdkInstance): String =
        File(getInternalLogPath(context, sdkInstance), "debugger").path

    fun getInternalLogPath(context: Context, sdkInstance: SdkInstance): String =
        File(context.filesDir, "logs/${sdkInstance.instanceId}").path

    private fun token(sdkInstance: SdkInstance): String =
        synchronized(values) { values[sdkInstance.instanceId]?.get("registration_id").orEmpty() }
}
