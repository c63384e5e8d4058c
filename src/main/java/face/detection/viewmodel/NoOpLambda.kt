/*
 * Function object that takes no arguments and does nothing when invoked.
 */
package face.detection.viewmodel

object NoOpLambda : () -> Unit {
    override fun invoke() {}
}
