/*
 * Holds the state shared between a face-capture screen and the code that handles detector results:
 * the required and captured segment counts, a capturing switch and two time thresholds. Frames go
 * out as a shared flow of bitmap, size and label. Face and progress states go out as LiveData.
 */
package face.detection.viewmodel

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.core.domain.FaceDetector
import kotlinx.coroutines.flow.MutableSharedFlow

class FaceCaptureViewModel(
    val requiredCount: Int,
    val settingsStorage: SettingsStorage
) : ViewModel() {

    var capturedCount = 0
    var isCapturing = false
    var nextNotAlignedTime = 0L
    var nextSegmentTime = 0L

    /**
     * With default settings this flow keeps no replay and no buffer, so emit waits for current
     * collectors, and a value emitted with no collector is dropped.
     */
    val faceImageFlow = MutableSharedFlow<Triple<Bitmap, FaceDetector.Size, String>>()
    val faceState = MutableLiveData<FaceState>()
    val progressState = MutableLiveData<ProgressState>()

    sealed class FaceState {
        object NoFaceState : FaceState()
        object TooManyFacesState : FaceState()
        data class FaceBoxState(val faceBox: Rect) : FaceState()
        data class FaceSegmentState(val faceBox: Rect) : FaceState()
    }

    sealed class ProgressState {
        data class FractionProgressState(val fraction: Float) : ProgressState()
    }
}
