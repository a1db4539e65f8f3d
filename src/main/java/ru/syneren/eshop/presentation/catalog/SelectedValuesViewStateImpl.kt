package ru.syneren.eshop.presentation.catalog

/** The value selection's state as [FilterValuesPresenter] keeps it: [SelectedValuesDelegate], under the name the presenter uses */
internal typealias SelectedValuesViewStateImpl = SelectedValuesDelegate

/** The value selection's presenter makes the delegate's kept property */
typealias SelectedValuesDelegateFactory = FilterValuesPresenter
