package ru.syneren.eshop.domain.catalog

import app.model.LogicalOperator
import app.model.SortOrder
import ru.syneren.eshop.di.OrderBuilder
import ru.syneren.eshop.di.buildProperty

class PropertySortBuilder(val index: Int) : (OrderBuilder) -> Unit {

	override fun invoke(orderBuilder: OrderBuilder) {
		orderBuilder.setSortField("properties.value")
		orderBuilder.setSortOrder(SortOrder.ASC)
		orderBuilder.setPostFilter(buildProperty(BeginPropertyFilter))
		orderBuilder.setFilter(
			buildProperty {
				setMode(LogicalOperator.AND)
				setChildren(
					listOf(
						buildProperty(CatalogQueryBuilder),
						buildProperty(PropertyAndFilter(this@PropertySortBuilder)),
						buildProperty {
							setMode(LogicalOperator.AND)
							setChildren(
								listOf(
									buildProperty(EndPropertyFilter),
									buildProperty(ReverseNumberRangeFilter(this@PropertySortBuilder))
								)
							)
						}
					)
				)
			}
		)
	}

}
