// Stand-in for Cicerone 5 navigation commands (ru.terrakok.cicerone.commands): Command, Forward, Back, Replace, BackTo.
package ru.terrakok.cicerone.commands

import ru.terrakok.cicerone.Screen

/** One navigation step for a Navigator. */
interface Command

/** Opens a screen on top of the current one. */
class Forward(val screen: Screen) : Command

/** Closes the current screen. */
class Back : Command

/** Replaces the current screen. */
class Replace(val screen: Screen) : Command

/** Goes back to a screen of the chain; null means the root. */
class BackTo(val screen: Screen?) : Command
