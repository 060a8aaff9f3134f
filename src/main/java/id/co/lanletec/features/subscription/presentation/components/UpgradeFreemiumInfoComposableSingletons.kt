/*
 * Provides UpgradeFreemiumInfo content built from a fixed string key and a no-argument
 * SubscriptionRuleUsage. It also provides a Surface that takes that same lambda as its content.
 */
@file:Suppress("unused")

package id.co.lanletec.features.subscription.presentation.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import subscription2.SubscriptionRuleUsage

object UpgradeFreemiumInfoComposableSingletons {
    
    val lambda_freemiumInfoContent: @Composable () -> Unit = {
        UpgradeFreemiumInfo("2131886151", SubscriptionRuleUsage())
    }
    
    val lambda_freemiumInfoSurface: @Composable () -> Unit = {
        Surface(content = lambda_freemiumInfoContent)
    }
}
