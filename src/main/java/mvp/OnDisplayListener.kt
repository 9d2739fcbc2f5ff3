/*
 * Extends MvpView, so implementers supply getContext as well as reportDisplay.
 */
package mvp

/**
 * A page that reports when it is shown.
 */
interface OnDisplayListener : MvpView {
    fun reportDisplay()
}
