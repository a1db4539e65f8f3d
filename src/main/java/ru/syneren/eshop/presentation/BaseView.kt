package ru.syneren.eshop.presentation

/**
 * Marker of the interfaces presenters get from DI instead of from their view (the analytics senders such as
 * MainView, BoardListAnalytics...): every subtype is bound in the app's Kodein container.
 */
interface BaseView
