package id.lorvalio.everboard.presentation.viewmodels

/**
 * KEYBOARD asks the feature panel to go back to home; FEATURE is the panel in use.
 */
enum class EverboardMode {
    KEYBOARD,
    FEATURE,
}
