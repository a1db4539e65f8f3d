package ru.syneren.eshop.ui.shops

import app.logging.e_2

class ShopsMapViewModel : e_2() {

}
