/*
 * Pairs account metadata with a flag telling whether the deletion succeeded.
 */
package app.account.deletion

import xe.AccountMeta

data class UserDeletionData(
    val accountMeta: AccountMeta,
    val isSuccess: Boolean
)
