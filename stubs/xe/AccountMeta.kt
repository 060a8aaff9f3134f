// Stand-in for the MoEngage SDK's AccountMeta (not served): type only.
package xe

class AccountMeta
