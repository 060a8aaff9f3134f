// Stand-in for the MoEngage core SDK's user-registration enums (not served): types only.
package com.moengage.core.model.user.registration

enum class RegistrationResult

enum class RegistrationState

enum class RegistrationType
