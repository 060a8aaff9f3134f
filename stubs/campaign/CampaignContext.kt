// Stand-in for the MoEngage in-app SDK's CampaignContext (not served): type only.
package campaign

class CampaignContext
