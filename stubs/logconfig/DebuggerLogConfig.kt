// Stand-in for the MoEngage core SDK's DebuggerLogConfig (not served): type only.
package logconfig

class DebuggerLogConfig
