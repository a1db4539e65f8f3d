/*
 * Adds no members of its own; everything comes from e_2.
 */
package ru.syneren.eshop.ui.shops

import app.logging.Loggable as e_2

class ShopsMapViewModel : e_2() {

}
