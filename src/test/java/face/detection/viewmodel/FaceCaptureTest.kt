/*
 * Robolectric tests of FaceResultHandlerLambda and SettingsDialogLambda against a view model that
 * needs two captures. Each detector result goes through the handler, and then the main looper is
 * idled so anything the handler queued on the main thread has run before the assertions.
 */
package face.detection.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.domain.FaceDetector.FaceDetectorResult
import com.ixrevan.sns.core.domain.FaceDetector.FaceDetectorResult.*
import com.ixrevan.sns.core.domain.FaceDetector.Size
import face.detection.viewmodel.FaceCaptureViewModel.FaceState.*
import face.detection.viewmodel.FaceCaptureViewModel.ProgressState.FractionProgressState
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FaceCaptureTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A required count of two makes each capture worth half of the progress.
     */
    private val viewModel = FaceCaptureViewModel(2, SettingsStorage(context))
    /**
     * The 4x3 image differs from the 2x2 track size, so each frame shows which size was emitted
     * with it.
     */
    private val image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
    private val box = Rect(0, 0, 2, 2)
    private val segment = FaceSegment(image, box, Size(2, 2))

    private fun handle(result: FaceDetectorResult) {
        FaceResultHandlerLambda(viewModel)(result)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun eachResultPostsItsFaceState() {
        // Entries run in order, so the Error case expects the state left by the TooManyFaces entry
        // before it.
        listOf(NoFace(image) to NoFaceState, TooManyFaces(image) to TooManyFacesState,
            Error(image, RuntimeException()) to TooManyFacesState, // an error posts nothing
            NotInCaptureBox(image, box) to FaceBoxState(box), segment to FaceSegmentState(box)
        ).forEach { (result, state) -> handle(result); assertEquals(state, viewModel.faceState.value) }
    }

    @Test
    fun segmentsAreCapturedWhileCapturingSpacedAndCounted() {
        val frames = mutableListOf<Triple<Bitmap, Size, String>>()
        // Collects every emitted frame for the whole test. It starts before any handling because
        // values sent with no collector are lost.
        viewModel.viewModelScope.launch { viewModel.faceImageFlow.toList(frames) }
        handle(segment) // not capturing: only the unaligned frame goes
        handle(segment) // none again within 8 s
        viewModel.isCapturing = true
        handle(segment) // within 200 ms of starting
        // Each pass captures one of the two required segments: 1 of 2 gives 0.5, and 2 of 2 gives
        // 1.
        for (fraction in listOf(0.5f, 1f)) {
            // Clearing the segment time lets the next segment be taken at once instead of waiting
            // out the spacing.
            viewModel.nextSegmentTime = 0
            handle(segment)
            assertEquals(FractionProgressState(fraction), viewModel.progressState.value)
        }
        // With both required captures done, a further segment with both times cleared is expected
        // to add no frame.
        viewModel.nextSegmentTime = 0
        viewModel.nextNotAlignedTime = 0
        handle(segment)
        // Only the first frame is NOT_ALIGNED, and it carries the whole 4x3 image size. The two
        // captures carry the segment's 2x2 track size.
        assertEquals(listOf("NOT_ALIGNED" to Size(4, 3), "OK" to Size(2, 2), "OK" to Size(2, 2)),
            frames.map { it.third to it.second })
    }

    @Test
    fun settingsDialogChoiceIsRecorded() {
        // runBlocking lets the call suspend and returns only when it completes, so the preference
        // is written before it is read.
        runBlocking { SettingsDialogLambda(viewModel)() }
        // Reads the same file and key that SettingsStorage writes. The false default makes a
        // missing write fail the test.
        assertTrue(context.getSharedPreferences("face_capture_settings", Context.MODE_PRIVATE).getBoolean("dont_show_settings_dialog", false))
    }
}
