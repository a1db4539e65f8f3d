package ru.syneren.eshop.presentation.catalog;

import java.util.List;

import ru.syneren.eshop.catalog.model.SortType;
import ru.syneren.eshop.checkout.Item;

/**
 * The state of the product list screen (its view implements the methods, the presenter reads and writes them as the
 * properties title, isLoadingShowed, categories (the shown items), currentCategory (the sort order) and
 * isNotMainScreen (the sort and filter buttons are shown)).
 */
public interface FilterView {
    String getTitle();

    void setTitle(String title);

    boolean isLoadingShowed();

    void setLoadingShowed(boolean show);

    List<Item> getCategories();

    void setCategories(List<Item> categories);

    SortType getCurrentCategory();

    void setCurrentCategory(SortType selectedOrder);

    boolean isNotMainScreen();

    void setNotMainScreen(boolean isNotMainScreen);
}
