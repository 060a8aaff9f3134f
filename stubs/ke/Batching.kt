// Stand-in for the MoEngage core SDK's device-preference and integration models (not served): types only.
package ke

class DevicePreferences

class Integration
