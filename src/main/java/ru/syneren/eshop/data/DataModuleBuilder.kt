package ru.syneren.eshop.data

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.cart.CartStorage
import ru.syneren.eshop.data.ShopsRepositoryFactory
import ru.syneren.eshop.domain.catalog.groups.CatalogItemListener
import ru.syneren.eshop.domain.catalog.groups.CatalogItemsSource
import ru.syneren.eshop.favorites.storage.CatalogCache
import ru.syneren.eshop.favorites.storage.FavoritesDao
import ru.syneren.eshop.loyalty.dao.LoyaltyCardDao
import ru.syneren.eshop.shops.model.ShippingOptions

internal val DataModuleBuilder: Kodein.Builder.() -> Unit = {

        bind<CatalogItemListener>(tag = null) with singleton {
            ShopsRepositoryFactory(
                api = instance(),
                token = instance()
            )
        }

        bind<CatalogItemsSource>(tag = null) with singleton {
            AccountServiceBinding(this)
        }

        bind<LoyaltyCardDao>(tag = null) with singleton {
            CartServiceBinding(this)
        }

        bind<CartStorage>(tag = null) with singleton {
            CheckoutServiceBinding(this)
        }

        bind<ShippingOptions>(tag = null) with singleton {
            CatalogServiceBinding(this)
        }

        bind<CatalogCache>(tag = null) with singleton {
            ProfileServiceBinding(this)
        }

        bind<FavoritesDao>(tag = null) with singleton {
            ShippingServiceBinding(this)
        }

        bind<Configuration>(tag = null) with singleton {
            ConfigurationFactory(this)
        }
    }
