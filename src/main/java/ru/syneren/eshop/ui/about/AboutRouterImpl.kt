/*
 * Implements AboutRouter without adding any members or navigation of its own.
 */
package ru.syneren.eshop.ui.about

import ru.syneren.eshop.presentation.about.AboutRouter

class AboutRouterImpl : AboutRouter
