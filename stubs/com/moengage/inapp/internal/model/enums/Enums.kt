// Stand-in for the MoEngage in-app SDK's internal enums (not served): types only.
package com.moengage.inapp.internal.model.enums

enum class InAppType

enum class ScreenOrientation
