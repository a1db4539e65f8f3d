/*
 * Finds the child fragment tagged "map" and casts it; the cast throws if that fragment is absent
 * or of another type.
 */
package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.SupportMapFragment

/** Resolves the attached [SupportMapFragment]. */
internal class MapFragmentProvider(
    private val fragment: ShopsFragment,
) : () -> SupportMapFragment {

    override fun invoke(): SupportMapFragment =
        fragment.childFragmentManager.findFragmentByTag("map") as SupportMapFragment
}
