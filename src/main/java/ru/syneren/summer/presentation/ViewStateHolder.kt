package ru.syneren.summer.presentation

/**
 * App-wide registry (a DI singleton) of the view parts that observe a presenter's view state, each by its owner
 * key (the screen and the part's key); a screen registers its parts when it starts.
 */
class ViewStateHolder {
    /**
     * A set: registering a key twice keeps one entry, so a single remove unregisters it.
     */
    private val observers = LinkedHashSet<Any>()

    fun addViewStateObserver(ownerKey: Any) {
        observers.add(ownerKey)
    }

    fun removeViewStateObserver(ownerKey: Any) {
        observers.remove(ownerKey)
    }

    fun isObserved(ownerKey: Any): Boolean = ownerKey in observers
}
