/*
 * Shows location search results as a short scrollable list of tappable names, drawing its data
 * from a view model. The results and keyword flows are collected as Compose state, and every new
 * emission recomposes the list. The result state decides what is drawn: a loading animation, a
 * toast with an error message, a "not found" message, or the list of names. Tapping a row passes
 * its Location to the caller's callback, which decides what selection means.
 */
package id.co.lanletec.features.shipping_rates.presentation.components

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import id.co.lanletec.R
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.LocationSearchViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerI2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerN2
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.utils.scaledHeight
import id.lorvalio.everboard.utils.scaledSize
import id.lorvalio.everboard.utils.scaledWidth
import delivery.Location
import org.koin.androidx.compose.koinViewModel

/**
 * The model defaults to one resolved through Koin, so callers usually pass only a modifier and the
 * selection callback. The outer box is capped at scaledHeight(128), so no result state can make
 * the component taller than that.
 */
@Composable
fun LocationList(
    modifier: Modifier = Modifier,
    model: LocationSearchViewModel = koinViewModel(),
    onSelectedLocation: (Location) -> Unit
) {
    // Collecting both flows keeps results and keyword in step on screen: a change to either one
    // triggers recomposition.
    val results by model.results.collectAsState()
    val keyword by model.keyword.collectAsState()
    
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = scaledHeight(128)),
        contentAlignment = Alignment.Center
    ) {
        // Binding the value to state lets each branch read from one snapshot of results. The else
        // branch covers any other ApiResult subtype, which draws nothing.
        when (val state = results) {
            is ApiResult.Success -> {
                // The cast assumes a Success here carries a List<Location>, and data is read as
                // that list.
                val locations = (state as ApiResult.Success<List<Location>>).data
                
                // The "not found" message needs both an empty list and a typed keyword. An empty
                // list with no keyword falls through to the else branch, which also draws nothing
                // when the keyword is empty. So any Success with a blank keyword leaves the box
                // empty.
                if (locations.isEmpty() && keyword.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.not_found),
                            contentDescription = "",
                            modifier = Modifier
                                .size(
                                    width = scaledWidth(80),
                                    height = scaledSize(77.27)
                                )
                        )
                        Text(
                            text = stringResource(R.string.message_location_not_found),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontWeight = FontWeight.Bold
                            ),
                        )
                        Text(
                            text = stringResource(R.string.message_retype_location),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
                else {
                    // A non-empty list is hidden while the keyword is blank, so older results are
                    // not shown once the search text is cleared.
                    if (keyword.isNotEmpty()) {
                        // The list area is given 96 as its height, three times the 32 passed for
                        // each row, and the LazyColumn scrolls past that.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(scaledHeight(96))
                        ) {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                            ) {
                                // Items are built by index, so each row reads locations[it] from
                                // the list captured in this composition.
                                items(locations.size) {
                                    val location = locations[it]
                                    
                                    Column(
                                        modifier = Modifier
                                            .height(scaledHeight(32))
                                            .padding(horizontal = scaledWidth(8))
                                            .fillMaxWidth()
                                    ) {
                                        // weight(1F) gives the tappable box the row's 32 height
                                        // minus the divider's thickness. Because clickable sits on
                                        // this box and not on the whole row, the divider strip
                                        // does not respond to taps.
                                        Box(
                                            modifier = Modifier
                                                .weight(1F)
                                                .fillMaxWidth()
                                                .clickable {
                                                    onSelectedLocation(location)
                                                },
                                            contentAlignment = Alignment.CenterStart
                                        ) {
                                            Text(
                                                text = location.name,
                                                style = MaterialTheme.typography.bodyLarge.copy(
                                                    color = themeSwatchLowerN2
                                                )
                                            )
                                        }
                                        
                                        Divider(
                                            thickness = scaledSize(0.5),
                                            color = themeSwatchLowerI2
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            is ApiResult.Error -> {
                val context = LocalContext.current
                // Keying the effect on results shows the toast once for each new error value, not
                // on every recomposition. A later error that is a different value shows it again.
                LaunchedEffect(results) {
                    Toast.makeText(context, (state as ApiResult.Error).failure.message, Toast.LENGTH_SHORT).show()
                }
            }
            
            is ApiResult.Empty -> {
                // In the Empty state only the loading animation is drawn.
                LoadingAnimation()
            }
            
            else -> {}
        }
    }
}

/**
 * The preview adds 16.dp padding and passes a selection callback that does nothing, while the
 * model keeps its Koin-resolved default.
 */
@Preview
@Composable
fun LocationListScreenPreview() {
    EverboardTheme {
        LocationList(
            Modifier.padding(16.dp)
        ) {
        
        }
    }
}
