/*
 * Applies recommendation lists to the fragment. The setter fills the adapter, toggles visibility
 * and scrolls to the top when the list grows.
 */
package ru.syneren.eshop.ui.recommendations

import androidx.core.view.isVisible
import kotlinx.android.synthetic.main.recommendations_fragment.*
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.recommendations2.RecommendationsViewState

class RecommendationsViewStateImpl(
    private val fragment: RecommendationsFragment
) : RecommendationsViewState {
    private var currentRecommendations: List<CatalogItemWithRemains> = listOf()

    override var recommendations: List<CatalogItemWithRemains>
        get() = currentRecommendations
        set(value) {
            fragment.recommendationsAdapter.setItems(value)
            // Posted with zero delay so it runs after the current message. It hides the fragment's
            // whole root view when the list is empty.
            fragment.view?.postDelayed(
                {
                    fragment.view
                        ?.let {
                            // Устанавливаем видимость блока с рекомендациями
                            it.isVisible = value.isNotEmpty()
                        }
                }, 0)

            // Если размер предыдущих рекомендаций меньше текущих скролим в начальное положение
            if (value.size > currentRecommendations.size) {
                // Example: going from 3 to 5 items scrolls to the first item, but going from 5 to
                // 3 does not.
                fragment.recommendationsView
                        ?.postDelayed(
                                {
                                    fragment.recommendationsView
                                            ?.scrollToPosition(0)
                                }, 0
                        )
            }

            // Stored last, because the size check above needs the previous list.
            currentRecommendations = value
        }
}
