// Stand-in for the MoEngage core SDK's ClientInfo (not served): type only.
package le

class ClientInfo
