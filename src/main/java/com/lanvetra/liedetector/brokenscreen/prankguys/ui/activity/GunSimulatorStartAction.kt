/*
 * Opens GunDetailActivity for the given index and passes whether a detail screen was opened
 * before. It then sets detailOpened so that later calls pass true.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity

internal class GunSimulatorStartAction(
    private val activity: GunSimulatorActivity,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        GunDetailActivity.start(activity, index, activity.detailOpened)
        if (!activity.detailOpened) {
            activity.detailOpened = true
        }
    }

}
