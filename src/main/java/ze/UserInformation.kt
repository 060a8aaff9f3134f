/*
 * Pairs an AccountMeta with a unique id string, immutably.
 */
package ze

import xe.AccountMeta

data class UserInformation(val accountMeta: AccountMeta,
                           val uniqueId: String)
