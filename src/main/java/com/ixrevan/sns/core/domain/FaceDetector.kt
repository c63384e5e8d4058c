/*
 * Describes what a face detector reports for one bitmap: no face, several faces, a face outside
 * the capture box, a failure with its cause, or a usable face segment with its box and tracked
 * size. Every outcome carries the analysed bitmap.
 */
package com.ixrevan.sns.core.domain

import android.graphics.Bitmap
import android.graphics.Rect

interface FaceDetector {

    data class Size(val width: Int, val height: Int)

    sealed class FaceDetectorResult(val image: Bitmap) {
        class NoFace(image: Bitmap) : FaceDetectorResult(image)
        class TooManyFaces(image: Bitmap) : FaceDetectorResult(image)
        class NotInCaptureBox(image: Bitmap, val faceBox: Rect) : FaceDetectorResult(image)
        class Error(image: Bitmap, val e: Throwable) : FaceDetectorResult(image)
        class FaceSegment(image: Bitmap, val faceBox: Rect, val trackSize: Size) : FaceDetectorResult(image)
    }
}
