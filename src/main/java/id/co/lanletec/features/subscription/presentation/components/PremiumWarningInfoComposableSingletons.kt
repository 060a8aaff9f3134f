/*
 * Builds PremiumWarningInfo content for two rule keys, each given a newly built
 * SubscriptionRuleUsage with no arguments. A second lambda per key wraps that content in a
 * Surface.
 */
@file:Suppress("unused")

package id.co.lanletec.features.subscription.presentation.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import subscription2.SubscriptionRuleUsage

object PremiumWarningInfoComposableSingletons {
    
    val lambda_cekResiMaxInfo: @Composable () -> Unit = {
        PremiumWarningInfo("cek-resi-max", SubscriptionRuleUsage())
    }
    
    /**
     * The Surface reuses the info lambda above as its content slot, so both lambdas always show
     * the same warning.
     */
    val lambda_cekResiMaxSurface: @Composable () -> Unit = {
        Surface(content = lambda_cekResiMaxInfo)
    }
    
    val lambda_quickReplyTemplateMaxInfo: @Composable () -> Unit = {
        PremiumWarningInfo("quick-reply-template-max", SubscriptionRuleUsage())
    }
    
    val lambda_quickReplyTemplateMaxSurface: @Composable () -> Unit = {
        Surface(content = lambda_quickReplyTemplateMaxInfo)
    }
}
