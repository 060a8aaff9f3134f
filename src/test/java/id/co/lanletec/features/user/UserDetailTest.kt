/*
 * Checks that loading the user detail for an account with role CS and CRM registration writes the
 * home flags into preferences. The account is configured on UserStub before the view model asks
 * for it. awaitMain then spins the main looper until the detail flow succeeds, and only after that
 * are the flags read.
 */
package id.co.lanletec.features.user

import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.user.data.repositories.UserRepositoryImpl
import id.co.lanletec.features.user.presentation.viewmodels.UserViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stub.UserStub
import stub.awaitMain
import stub.startBackend

@RunWith(RobolectricTestRunner::class)
class UserDetailTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun homeFlagsComeFromTheRoleInUserDetail() {
        val (koin, prefs) = startBackend("cs-token")
        UserStub.account("cs-token").apply { role = "CS"; isCrmRegistered = true }
        val viewModel = UserViewModel(prefs, UserRepositoryImpl(koin.get(), prefs))

        viewModel.getUserDetail()
        awaitMain { viewModel.userDetailFlow.value is ApiResult.Success }

        assertTrue(prefs.getBoolean("isCS"))
        assertTrue(prefs.getBoolean("is_crm_registered"))
        assertTrue(prefs.getBoolean("isCustomKeyboardUsageView") && prefs.getBoolean("isCrmLabelView"))
        // These two flags stay false for this role even though the account is CRM registered.
        assertFalse(prefs.getBoolean("isCrmLabelDelete") || prefs.getBoolean("isRealChatTracking"))
    }
}
