/*
 * Turns each face detector result into view model updates. The result type picks the face state
 * posted to faceState; errors are only logged, and segmented faces drive capture. Frames go to
 * faceImageFlow tagged "NOT_ALIGNED" or "OK", emitted from coroutines in the view model's scope so
 * invoke never suspends. All counting and timing state (capturedCount, requiredCount, isCapturing
 * and the two next-time fields) lives in the view model and is read and written here.
 */
package face.detection.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.domain.FaceDetector
import face.detection.viewmodel.FaceCaptureViewModel.FaceState
import face.detection.viewmodel.FaceCaptureViewModel.ProgressState
import kotlinx.coroutines.launch
import timber.log.Timber

class FaceResultHandlerLambda(
    private val viewModel: FaceCaptureViewModel
) : (FaceDetector.FaceDetectorResult) -> Unit {
    override fun invoke(result: FaceDetector.FaceDetectorResult) {
        val image = result.image
        // Until a frame has been captured, send an unaligned frame at most every 8 seconds
        if (viewModel.capturedCount <= 0 && viewModel.requiredCount != 0 && System.currentTimeMillis() - viewModel.nextNotAlignedTime >= 0L) {
            val trackSize = FaceDetector.Size(image.width, image.height)
            viewModel.viewModelScope.launch {
                viewModel.faceImageFlow.emit(Triple(image, trackSize, "NOT_ALIGNED"))
            }
            // Moves the deadline 8000 ms ahead, so a frame sent at t=1000 holds off the next one
            // until t=9000.
            viewModel.nextNotAlignedTime = System.currentTimeMillis() + 8000
        }
        if (result is FaceDetector.FaceDetectorResult.NoFace) {
            viewModel.faceState.postValue(FaceState.NoFaceState)
        } else if (result is FaceDetector.FaceDetectorResult.TooManyFaces) {
            viewModel.faceState.postValue(FaceState.TooManyFacesState)
        } else if (result is FaceDetector.FaceDetectorResult.NotInCaptureBox) {
            viewModel.faceState.postValue(FaceState.FaceBoxState(result.faceBox))
        } else if (result is FaceDetector.FaceDetectorResult.Error) {
            Timber.e("FaceDetectorResult: ${result.e}")
        } else if (result is FaceDetector.FaceDetectorResult.FaceSegment) {
            viewModel.faceState.postValue(FaceState.FaceSegmentState(result.faceBox))
            // Captures are spaced at least 200 ms apart
            if (!viewModel.isCapturing) {
                // While not capturing, the deadline keeps sliding, so the first capture comes at
                // least 200 ms after the last segment frame seen before capturing began.
                viewModel.nextSegmentTime = System.currentTimeMillis() + 200
            } else if (viewModel.capturedCount < viewModel.requiredCount && System.currentTimeMillis() - viewModel.nextSegmentTime >= 0L) {
                viewModel.capturedCount++
                viewModel.viewModelScope.launch {
                    viewModel.faceImageFlow.emit(Triple(image, result.trackSize, "OK"))
                }
                viewModel.nextSegmentTime = System.currentTimeMillis() + 200
                // Progress is the captured share of the required count; for example, 3 of 5 posts
                // 0.6.
                viewModel.progressState.postValue(ProgressState.FractionProgressState(viewModel.capturedCount.toFloat() / viewModel.requiredCount))
            }
        }
    }
}
