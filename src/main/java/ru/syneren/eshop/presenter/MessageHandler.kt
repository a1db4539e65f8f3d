package ru.syneren.eshop.presenter

/** The app-wide handler of messages for the user (bound in the app's Kodein container). */
interface MessageHandler
