package ru.syneren.eshop.presentation.about

import ru.syneren.eshop.entity.about.About

interface AboutView {

    /**
     * Состояние экрана "О магазине"
     */
    interface State {

        /**
         * Null until the document has loaded.
         */
        var state: About?

        var loading: Boolean
    }

    /**
     * Команды экрану: у экрана их нет
     */
    interface Methods

    /**
     * Начальное состояние экрана: экран не настраивается
     */
    class InitialState
}
