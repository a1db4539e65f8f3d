package ru.syneren.eshop.main2

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

// Waits for the application initialization, then reloads now or marks the screen for a later refresh
internal val MainPresenter.InitApplicationExecutorCoroutine: suspend (Deferred<Unit>, Unit) -> Unit
	get() = { deferredInitApplication, _ ->
		logger.logInfo(InitExecutorObtainName)
		try {
			deferredInitApplication.await()
			logger.logInfo(InitExecutorAwaitName)
		} catch (error: CancellationException) {
			throw error
		} catch (error: Throwable) {
			logger.logException(error)
		}

		if (isResumed) {
			reloadContent()
			view.showMenuItem(currentMenuItemType, false, true)
		} else {
			// Not resumed, so only the flag is set and the view is left alone.
			needsRefresh = true
		}
	}
