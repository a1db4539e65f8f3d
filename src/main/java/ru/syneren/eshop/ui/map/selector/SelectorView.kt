/*
 * Applies state pushed by the presenter to the selector dialog's views: each overridden property
 * setter first updates the widgets or dialog it reaches through the owner, then stores the value.
 * The city and shop lists are cached, so the getters return the lists last set. The initial values
 * are plain field defaults that run no setter, so nothing on screen reflects them until the
 * presenter assigns each property. The setters use the owner's adapters and dialog manager, which
 * exist only after the owner's initialize has run.
 */
package ru.syneren.eshop.ui.map.selector

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate
import ru.syneren.eshop.map.SelectorState
import ru.syneren.eshop.map.ShopsMapViewState2

class SelectorView(private val owner: ShopSelectorDialog) : ShopsMapViewState2 {

    override var isDialogShowed3: Boolean = false
        set(value) {
            if (value) owner.dialogManager.show() else owner.dialogManager.hide()
            field = value
        }

    private var mutableCities: List<City> = listOf()

    override fun setCities(cities: List<City>) {
        owner.citiesAdapter.setCities(cities)
        mutableCities = cities
    }

    override fun getCities2(): List<City> = mutableCities

    override var cityName2: String? = null
        set(value) {
            val titleText = owner.findViewById<TextView>(ViewIds.titleView)
            // A null city name shows a prompt to choose a city.
            titleText.text = value ?: "Выберите город"
            field = value
        }

    override var selectorState2: SelectorState = SelectorState.SHOPS
        set(value) {
            // Cities mode hides the shops root, shows the cities root, relabels the button and
            // points the shared recycler at the cities adapter; shops mode reverses all three.
            when (value) {
                SelectorState.CITIES -> {
                    val selectCityButton = owner.findViewById<TextView>(ViewIds.selectCityButton)
                    selectCityButton.text = "Отмена"

                    owner.findViewById<ConstraintLayout>(ViewIds.shopsRoot).visibility = View.GONE
                    owner.findViewById<ConstraintLayout>(ViewIds.citiesRoot).visibility = View.VISIBLE

                    owner.findViewById<RecyclerView>(ViewIds.recyclerView).adapter =
                        owner.citiesAdapter
                }
                SelectorState.SHOPS -> {
                    val selectCityButton = owner.findViewById<TextView>(ViewIds.selectCityButton)
                    selectCityButton.text = "Изменить"

                    owner.findViewById<ConstraintLayout>(ViewIds.shopsRoot).visibility = View.VISIBLE
                    owner.findViewById<ConstraintLayout>(ViewIds.citiesRoot).visibility = View.GONE

                    owner.findViewById<RecyclerView>(ViewIds.recyclerView).adapter =
                        owner.shopsListAdapter
                }
            }

            field = value
        }

    private var mutableShops: List<ShopAggregate> = listOf()

    override fun setShops(shops: List<ShopAggregate>) {
        owner.shopsListAdapter.setShops(shops)
        mutableShops = shops
    }

    override fun getShops2(): List<ShopAggregate> = mutableShops

    /**
     * Only visibility changes here; the button's label is set by selectorState2.
     */
    override var selectCityButtonShowed: Boolean = true
        set(value) {
            if (value) {
                owner.findViewById<TextView>(ViewIds.selectCityButton).visibility = View.VISIBLE
            } else {
                owner.findViewById<TextView>(ViewIds.selectCityButton).visibility = View.GONE
            }
            field = value
        }

}
