package viewmodel

import androidx.lifecycle.ViewModel
import id.lorvalio.everboard.presentation.viewmodels.EverboardMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the keyboard's mode; it starts in KEYBOARD, as after the window was hidden.
 */
class KeyboardViewModel : ViewModel() {
    private val modeState = MutableStateFlow(EverboardMode.KEYBOARD)

    val mode = modeState.asStateFlow()

    fun setMode(value: EverboardMode) {
        modeState.value = value
    }
}
