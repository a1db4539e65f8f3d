/*
 * Implements AboutView.Methods without adding any members of its own.
 */
package ru.syneren.eshop.ui.about

import ru.syneren.eshop.presentation.about.AboutView

class AboutMethods : AboutView.Methods
