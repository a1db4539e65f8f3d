/*
 * Implements CardNumberViewState without adding any members, relying only on what the interface
 * provides.
 */
package ru.syneren.eshop.ui.loyalty

import ru.syneren.eshop.loyalty3.CardNumberViewState

class EmptyStateStub : CardNumberViewState {

}
