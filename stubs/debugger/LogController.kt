// Stand-in for the MoEngage debugger's log-controller interface (not served): the members RemoteLogHandler implements.
package debugger

import logconfig.DebuggerLogConfig

internal interface LogController {
    fun enableDebuggerLogs()
    fun stopRemoteLogging()
    fun setDebuggerLogConfig(debuggerLogConfig: DebuggerLogConfig)
    fun getLogPath(): String
    fun getLogFolder(): String
    fun getDebuggerLogConfig(): DebuggerLogConfig
}
