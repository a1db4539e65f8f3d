package ru.syneren.eshop.loyalty3

import kotlinx.coroutines.Deferred

/**
 * Обработчик результата запроса презентера: получает ответ use case'а [data] и параметры запроса [result]
 */
interface Executor<TResult, TParams> {

    /**
     * Awaiting data gives the use case's result or throws its failure.
     */
    suspend operator fun invoke(data: Deferred<TResult>, result: TParams)
}
