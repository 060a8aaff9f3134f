// Stand-in for the MoEngage in-app SDK's rating styles (not served): types only.
package style

class RatingStyle

class RatingIconStyle
