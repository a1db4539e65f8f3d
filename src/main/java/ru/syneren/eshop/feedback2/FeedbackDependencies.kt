package ru.syneren.eshop.feedback2

/**
 * Переходы с экрана обратной связи: кроме возврата назад их нет
 */
interface FeedbackDependencies
