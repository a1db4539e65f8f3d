// Stand-in for Cicerone 5 ru.terrakok.cicerone.android.support.SupportAppScreen (a screen shown as an androidx Fragment).
package ru.terrakok.cicerone.android.support

import androidx.fragment.app.Fragment
import ru.terrakok.cicerone.Screen

/**
 * Cicerone's class has getFragment and getActivityIntent instead of createFragment.
 */
abstract class SupportAppScreen : Screen() {
    /** The fragment that shows this screen, or null when it has none. */
    open fun createFragment(): Fragment? = null
}
