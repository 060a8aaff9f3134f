// Stand-in for the MoEngage core SDK's SdkIdentifiers (not served): type only.
package analytics.batch

class SdkIdentifiers
