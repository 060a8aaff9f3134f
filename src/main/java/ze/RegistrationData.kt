/*
 * Bundles an account's AccountMeta with the MoEngage registration type, state and result into one
 * immutable value.
 */
package ze

import com.moengage.core.model.user.registration.RegistrationResult
import com.moengage.core.model.user.registration.RegistrationState
import com.moengage.core.model.user.registration.RegistrationType
import xe.AccountMeta

/**
 * All four fields are required and non-null, and equality compares each.
 */
data class RegistrationData(val accountMeta: AccountMeta,
                            val type: RegistrationType,
                            val state: RegistrationState,
                            val result: RegistrationResult)
