package ru.syneren.eshop.presentation.catalog;

import java.util.List;

import ru.syneren.eshop.catalog.model.SortType;
import ru.syneren.eshop.checkout.Item;

/**
 * The product list screen's view (ProductsViewImpl) as accessors: title, isLoadingShowed, categories (the shown
 * items), currentCategory (the sort order) and isNotMainScreen (the sort and filter buttons are shown).
 * The presenter sees it as a {@link FilterView} ({@link FilterViewOf}).
 */
public interface FilterViewMethods {
    String getTitle();

    void setTitle(String title);

    /**
     * Together with setLoadingShowed, Kotlin sees this as the property isLoadingShowed.
     */
    boolean isLoadingShowed();

    void setLoadingShowed(boolean show);

    List<Item> getCategories();

    void setCategories(List<Item> categories);

    SortType getCurrentCategory();

    void setCurrentCategory(SortType selectedOrder);

    /**
     * Together with setNotMainScreen, Kotlin sees this as the property isNotMainScreen, the name
     * FilterViewOf reads.
     */
    boolean isNotMainScreen();

    void setNotMainScreen(boolean isNotMainScreen);
}
