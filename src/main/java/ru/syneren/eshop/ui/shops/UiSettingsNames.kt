package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.UiSettings

// The decompiled MapReadyCallback calls UiSettings setters by their obfuscated names: c is setMapToolbarEnabled (the
// map's toolbar is off, as ShopsFragment had it), a taken as setCompassEnabled (the one obfuscated name left unknown).

internal fun UiSettings.c(enabled: Boolean) {
    // Turns the map toolbar on or off.
    isMapToolbarEnabled = enabled
}

internal fun UiSettings.a(enabled: Boolean) {
    // Turns the compass on or off.
    isCompassEnabled = enabled
}
