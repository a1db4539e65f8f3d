package ru.syneren.eshop.presentation.about

/**
 * Переходы с экрана "О магазине": их нет
 */
interface AboutRouter
