/*
 * Passes a successful location result to the view state as an SLPoint with float coordinates.
 */
package ru.syneren.eshop.ui.shops

import android.location.Location
import app.model.SLPoint
import com.google.android.gms.tasks.OnSuccessListener

internal class LocationReceiver(val fragment: ShopsFragment) : OnSuccessListener<Location> {

    override fun onSuccess(location: Location?) {
        // A null location is dropped and the view state is not updated.
        location?.apply {
            fragment.viewState.updateLocation(SLPoint(this.latitude.toFloat(), this.longitude.toFloat()))
        }
    }
}
