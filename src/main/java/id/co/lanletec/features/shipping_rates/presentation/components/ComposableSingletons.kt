/*
 * Keeps composable lambdas as values in nested objects, one per component file, so each lambda
 * instance is shared wherever it is referenced. In each group, one lambda shows a component with
 * no-op callbacks or default arguments. The last lambda in the group passes that lambda as the
 * content of a Material 3 Surface.
 */
package id.co.lanletec.features.shipping_rates.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsComponents {

    // region file: LocationList.kt
    object LocationListKt {
        /**
         * The empty callback means that selecting a location here does nothing.
         */
        val lambda1Content: @Composable () -> Unit = {
            LocationList(onSelectedLocation = {})
        }
        val lambda2Content: @Composable () -> Unit = {
            Surface(content = lambda1Content)
        }
    }
    // endregion

    // region file: TabContent.kt
    object TabContentKt {
        val lambda1Content: @Composable () -> Unit = {
            TabContent(onContentSelected = {})
        }
        val lambda2Content: @Composable () -> Unit = {
            Surface(content = lambda1Content)
        }
    }
    // endregion

    // region file: TabLayout.kt
    object TabLayoutKt {
        val lambda1Content: @Composable () -> Unit = {
        }
        val lambda2Content: @Composable () -> Unit = {
            TabLayout(
                modifier = Modifier.fillMaxWidth(),
            )
        }
        /**
         * Wraps lambda2Content, which holds the TabLayout, and not the empty lambda1Content.
         */
        val lambda3Content: @Composable () -> Unit = {
            Surface(
                content = lambda2Content,
            )
        }
    }
    // endregion

}
