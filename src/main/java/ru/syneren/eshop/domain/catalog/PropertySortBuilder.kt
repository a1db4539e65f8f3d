/*
 * Configures an OrderBuilder to sort ascending by property value, with BeginPropertyFilter as the
 * post filter. The filter ANDs the catalog query, PropertyAndFilter, and a nested AND of
 * EndPropertyFilter with ReverseNumberRangeFilter.
 */
package ru.syneren.eshop.domain.catalog

import app.model.LogicalOperator
import app.model.SortOrder
import ru.syneren.eshop.di.OrderBuilder
import ru.syneren.eshop.di.buildProperty

class PropertySortBuilder(val index: Int) : (OrderBuilder) -> Unit {

	override fun invoke(orderBuilder: OrderBuilder) {
		orderBuilder.setSortField("properties.value")
		orderBuilder.setSortOrder(SortOrder.ASC)
		orderBuilder.setPostFilter(buildProperty(BeginPropertyFilter.buildFilter))
		orderBuilder.setFilter(
			buildProperty {
				setMode(LogicalOperator.AND)
				setChildren(
					listOf(
						buildProperty(CatalogQueryBuilder.buildFilter),
						buildProperty(PropertyAndFilter(this@PropertySortBuilder).buildFilter),
						buildProperty {
							setMode(LogicalOperator.AND)
							setChildren(
								listOf(
									buildProperty(EndPropertyFilter.buildFilter),
									buildProperty(ReverseNumberRangeFilter(this@PropertySortBuilder).buildFilter)
								)
							)
						}
					)
				)
			}
		)
	}

}
