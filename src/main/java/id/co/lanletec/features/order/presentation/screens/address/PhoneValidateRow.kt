/*
 * Composable row that shows a phone validity label under a field once validation succeeds. The
 * result is read from state inside the row's content, so the row recomposes as the result changes.
 * Any result other than Success leaves the row empty.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.order.presentation.components.PhoneValidLabel
import id.lorvalio.everboard.utils.scaledDp
import app.courier.PhoneValidate

internal class PhoneValidateRow(
    private val phoneValidateState: State<ApiResult<List<PhoneValidate>>>
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.scaledDp()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Reading the state here, not outside the Row, limits recomposition to this content.
            val validate: ApiResult<List<PhoneValidate>> = phoneValidateState.value

            if (validate is ApiResult.Success) {
                // Only the first entry is shown. first() throws NoSuchElementException if a
                // successful result carries an empty list.
                PhoneValidLabel(validate.data.first())
            }
        }
    }
}
