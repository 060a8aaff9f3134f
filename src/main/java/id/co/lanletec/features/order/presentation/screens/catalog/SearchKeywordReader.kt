/*
 * Returns a reader that yields the keyword state's value at each call.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.runtime.State

internal fun matchSearchKeywordReader(keywordState: State<String>): () -> String = { keywordState.value }
