/*
 * Suspending call that stores the don't-show-settings-dialog flag through the view model's
 * storage.
 */
package face.detection.viewmodel

class SettingsDialogLambda(
    private val viewModel: FaceCaptureViewModel
) {

    suspend operator fun invoke() {
        viewModel.settingsStorage.setDontShowSettingsDialog()
    }
}
