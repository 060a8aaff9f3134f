/*
 * Compose screen that loads the devices assigned to the user, shows them as a selectable list, and
 * stores the chosen one in preferences before moving on to customer search. Three view model flows
 * drive it: the device load result picks the branch to draw, the device count picks the message
 * and auto-save path, and the selection drives the check marks and the save button. On first
 * composition the screen passes the preferences to restoreActiveDevice, then calls findDevices.
 * saveActivePhone is the only exit that writes preferences, whether the user taps save or the
 * screen picks the first device on its own.
 */
package id.co.lanletec.features.crm_label.presentation.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import di.Device

import id.co.lanletec.R
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelChooseActivePhoneViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerB
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerC
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerG
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerK2
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerW
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchUpperW1
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.dimenMargin
import id.lorvalio.everboard.utils.dimenSpacing
import id.lorvalio.everboard.utils.tappable

import app.navigation.previousViewModelStoreOwner

import org.koin.androidx.compose.koinViewModel

import preferences.Preferences

/**
 * Screen for choosing the active WhatsApp phone number
 */
@Composable
fun LabelChoosePhoneActiveScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    labelChooseActivePhoneViewModel: LabelChooseActivePhoneViewModel = koinViewModel(
        viewModelStoreOwner = navController.previousViewModelStoreOwner()
    )
) {
    // Collect states from the view model
    val assignedDevicesState by labelChooseActivePhoneViewModel.devicesFlow.collectAsStateWithLifecycle()
    // The device count comes from its own flow, separate from the list inside the load result, and
    // is compared against zero and one below.
    val totalDevices by labelChooseActivePhoneViewModel.deviceCountFlow.collectAsStateWithLifecycle()
    // Nullable; null means no device is chosen yet. It can be set by restoreActiveDevice or by a
    // tap on a list row.
    val selectedDevice by labelChooseActivePhoneViewModel.selectedDeviceFlow.collectAsStateWithLifecycle()

    // Fetched on each recomposition; the same instance is handed to the view model and to every
    // saveActivePhone call on this screen.
    val prefs = Preferences.getInstance(LocalContext.current)

    // Hand the preferences to the view model and load the assigned devices on first composition
    LaunchedEffect(Unit) {
        // Runs before findDevices in the same effect. A selection set here is later checked
        // against the loaded list, and if it is not in that list the first device is saved
        // automatically.
        labelChooseActivePhoneViewModel.restoreActiveDevice(prefs)
        // With the Unit key this effect runs once per entry into composition, not on each
        // recomposition.
        labelChooseActivePhoneViewModel.findDevices()
    }

    // The top bar holds only a back arrow that calls navigateUp; the body holds the state branch
    // followed by the save button.
    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    Icon(
                        modifier = Modifier
                            .size(dimenMargin(20))
                            .tappable(0, onTap = { navController.navigateUp() }),
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        tint = getThemeSwatchLowerW()
                    )
                },
                title = {},
                backgroundColor = getThemeSwatchUpperW1()
            )
        }
    ) {
        // Copied into a local val because a property read through a delegate cannot be smart cast,
        // and the branches below need devices typed as Success or Error.
        val devices = assignedDevicesState
        when (devices) {
            is ApiResult.Success -> {
                // A list of Device: the code below reads its size, first element and elements by
                // index, and calls contains on it.
                val assignedDevices = devices.data
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimenMargin(16),
                            end = dimenMargin(16),
                            top = dimenSpacing(16)
                        )
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = getThemeSwatchLowerB())
                            .padding(
                                bottom = dimenSpacing(8)
                            )
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.system_info),
                                contentDescription = "Info",
                                tint = getThemeSwatchLowerC(),
                                modifier = Modifier
                                    .padding(
                                        all = dimenMargin(16)
                                    )
                            )
                            // The message depends on the count flow, not on the size of the list
                            // in this result.
                            Text(
                                text = stringResource(
                                    if (totalDevices > 0) {
                                        // Shown when the count is above zero, asking the user to
                                        // pick a number.
                                        R.string.message_choose_active_wa_number
                                    } else {
                                        // Shown when the count is zero; the list below then draws
                                        // no rows.
                                        R.string.message_empty_list_wa_number
                                    }
                                )
                            )
                        }
                    }
                    // The fixed height gives the auto-save path, the list and the other two
                    // branches the same space above the save button.
                    Box(
                        modifier = Modifier
                            .height(dimenSpacing(194))
                    ) {
                        // A null selection does not count as not in the list. So with two or more
                        // devices and nothing selected yet, the user picks from the list.
                        // With zero devices nothing is saved and the empty list is shown.
                        if (totalDevices > 0 && (totalDevices == 1 || (selectedDevice != null && !assignedDevices.contains(selectedDevice)))) {
                            // A single assigned device, or a selection that is not in the list: save the first device right away
                            LaunchedEffect(assignedDevices.size) {
                                // Keyed on the list size, so recompositions with an unchanged size
                                // do not save and navigate again. Example: with a count of 3 and a
                                // restored selection that matches no loaded device, this saves the
                                // first device and leaves the screen; with a count of 3 and no
                                // selection, the list is drawn instead.
                                saveActivePhone(
                                    device = assignedDevices.first(),
                                    prefs = prefs,
                                    navController = navController
                                )
                            }
                        } else {
                            // Let the user pick one of the assigned devices
                            LazyColumn {
                                // Rows are built from an index count, so each row reads its device
                                // by position.
                                items(assignedDevices.size) { index ->
                                    val device = assignedDevices[index]
                                    // Only an empty name becomes a dash; a name made only of
                                    // spaces is shown as it is.
                                    val deviceName = device.deviceName.ifEmpty { "-" }
                                    Card(
                                        modifier = Modifier
                                            .padding(
                                                top = dimenSpacing(16)
                                            )
                                            .clickable {
                                                // Tapping anywhere on the card selects the same
                                                // device as the toggle button does; both go through
                                                // selectDevice.
                                                labelChooseActivePhoneViewModel.selectDevice(device)
                                            },
                                        border = BorderStroke(1.dp, Color.LightGray),
                                        colors = CardDefaults.cardColors(
                                            containerColor = Color.White
                                        )
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .padding(
                                                    start = dimenMargin(14),
                                                    bottom = dimenSpacing(8),
                                                    top = dimenSpacing(4)
                                                ),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Column(
                                                modifier = Modifier
                                                    .weight(weight = 1f)
                                            ) {
                                                Text(
                                                    text = device.phone,
                                                    style = TextStyle(
                                                        fontSize = 14.sp,
                                                        fontWeight = FontWeight(700),
                                                        color = getThemeSwatchLowerG()
                                                    )
                                                )
                                                Text(
                                                    text = deviceName,
                                                    style = TextStyle(
                                                        fontSize = 12.sp,
                                                        fontWeight = FontWeight(400),
                                                        color = getThemeSwatchLowerK2()
                                                    )
                                                )
                                            }
                                            // The checked state matches on phone alone, while the
                                            // icon inside compares the whole device with equals.
                                            // Each tap calls selectDevice whatever the new checked
                                            // value is.
                                            IconToggleButton(
                                                checked = selectedDevice?.phone == device.phone,
                                                onCheckedChange = {
                                                    labelChooseActivePhoneViewModel.selectDevice(device)
                                                }
                                            ) {
                                                // Equality here uses Device.equals, so the check
                                                // mark shows only when the selected object equals
                                                // this row's device.
                                                if (selectedDevice == device) {
                                                    Image(
                                                        painter = painterResource(R.drawable.checkmark),
                                                        contentDescription = "Checked Mark"
                                                    )
                                                } else {
                                                    Image(
                                                        painter = painterResource(R.drawable.radio_button_unchecked),
                                                        contentDescription = "Unchecked Mark"
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is ApiResult.Error -> {
                // A failed load replaces the list with a tappable retry text in the same
                // fixed-height box.
                Box(
                    modifier = Modifier
                        .height(dimenSpacing(194))
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier
                            .clickable {
                                // Loads again; the screen redraws once devicesFlow emits its next
                                // state.
                                labelChooseActivePhoneViewModel.findDevices()
                            },
                        text = stringResource(R.string.retry),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = getThemeSwatchLowerW(),
                        )
                    )
                }
            }
            else -> {
                // Every state other than Success or Error, including any state before the first
                // load finishes, shows the loading animation.
                Box(
                    modifier = Modifier
                        .height(dimenSpacing(194))
                        .fillMaxWidth()
                        .padding(top = dimenSpacing(16)),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingAnimation()
                }
            }
        }

        // Needs both a selection and a count above zero. The button is drawn under every branch,
        // so it can be enabled while an error or the loading animation is shown if a selection
        // already exists.
        val showSaveButton = selectedDevice != null && totalDevices > 0
        // The click reads selectedDevice as of the latest composition. A null there makes
        // saveActivePhone return null without writing or navigating.
        FormButton(
            label = stringResource(R.string.save),
            enabled = showSaveButton,
            onClick = {
                saveActivePhone(
                    selectedDevice,
                    prefs,
                    navController
                )
            }
        )
    }
}

/**
 * Stores the given device as the active one and opens the customer search for its phone.
 * Does nothing and returns null when no device is given.
 */
fun saveActivePhone(device: Device?, prefs: Preferences, navController: NavController): Unit? {
    // let runs only for a non-null device, so the result is Unit after saving and null when
    // nothing was given.
    return device?.let {
        // The three keys are written before any navigation, so the customer search screen is
        // opened only after its values are stored.
        prefs.putString("active_phone", it.phone)
        prefs.putString("active_device_key", it.deviceKey)
        prefs.putString("active_device_name", it.deviceName)
        // The route is built from the saved phone before this screen is left.
        val route = labelSearchDataCustomerRoute(it.phone, "")
        // Popping this screen first and then navigating means that back from customer search skips
        // this chooser and returns to the screen before it.
        navController.navigateUp()
        navController.navigate(route)
    }
}

/**
 * Preview of [LabelChoosePhoneActiveScreen]
 */
@Preview
@Composable
fun LabelChoosePhoneActiveScreenPreview() {
    // The screen gets a fresh NavController; its view model still comes from the default
    // koinViewModel parameter.
    EverboardTheme {
        LabelChoosePhoneActiveScreen(
            navController = rememberNavController()
        )
    }
}
