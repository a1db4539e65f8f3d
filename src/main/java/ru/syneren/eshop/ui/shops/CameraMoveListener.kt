/*
 * Marks the map as moved only when a user gesture starts the camera move (reason 1,
 * REASON_GESTURE).
 */
package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.GoogleMap

internal class CameraMoveListener(val owner: MapReadyCallback) : GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(i: Int) {
        if (i == 1) {
            owner.fragment.viewState.markMapMoved()
        }
    }

}
