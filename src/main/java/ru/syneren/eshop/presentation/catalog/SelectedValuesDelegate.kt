/*
 * View model whose selectedValues is a factory-built delegate backed by holder.selectedValues,
 * starting from the factory's initial values.
 */
package ru.syneren.eshop.presentation.catalog

class SelectedValuesDelegate(factory: SelectedValuesDelegateFactory, holder: SelectedValuesViewModel): SelectedValuesViewModel {

    override var selectedValues: List<String> by factory.create(holder::selectedValues, factory.initialValues)

}
