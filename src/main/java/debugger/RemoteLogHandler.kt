/*
 * Implements LogController for one SDK instance by forwarding each call, with the stored context
 * and instance, to MoEngage's RemoteLogManager or CoreInternalHelper. It holds no state beyond
 * those two references.
 */
package debugger

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.logger.RemoteLogManager
import com.moengage.core.internal.model.logging.RemoteLogSource
import logconfig.DebuggerLogConfig
import core.SdkInstance

/**
 * Controls remote logging and the debugger log configuration for an SDK instance.
 */
internal class RemoteLogHandler(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : LogController {

    override fun enableDebuggerLogs() {
        return RemoteLogManager.enableLoggerForDebugger(context, sdkInstance, RemoteLogSource.SDK_DEBUGGER)
    }

    override fun stopRemoteLogging() {
        return RemoteLogManager.stopEvaluator(context, sdkInstance)
    }

    override fun setDebuggerLogConfig(debuggerLogConfig: DebuggerLogConfig) {
        return CoreInternalHelper.setDebuggerLogConfig(context, sdkInstance, debuggerLogConfig)
    }

    /**
     * getLogPath gives the debugger log path and getLogFolder the internal log folder. Both are
     * looked up on every call.
     */
    override fun getLogPath(): String {
        return CoreInternalHelper.getLogPathForDebugger(context, sdkInstance)
    }

    override fun getLogFolder(): String {
        return CoreInternalHelper.getInternalLogPath(context, sdkInstance)
    }

    override fun getDebuggerLogConfig(): DebuggerLogConfig {
        return CoreInternalHelper.getDebuggerLogConfig(context, sdkInstance)
    }
}
