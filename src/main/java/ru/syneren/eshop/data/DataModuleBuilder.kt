/*
 * Fills a Kodein builder with the data layer's bindings. Each type is bound without a tag as a
 * singleton, so its provider runs on the first lookup and the result is reused after that. Most
 * providers hand off to the binding lambdas in this package and pass the binding context as this,
 * so their instance() calls resolve from the same container.
 */
package ru.syneren.eshop.data

import android.content.Context
import com.russhwolf.settings.AndroidSettings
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
import ru.syneren.eshop.loyalty.dao.SendTimeDao
import ru.syneren.eshop.networkstatus.model.SuspendAction
import ru.syneren.eshop.data.settings.SendTimeSettings
import ru.syneren.eshop.shops.model.ShippingOptions

internal val DataModuleBuilder: Kodein.Builder.() -> Unit = {

        bind<CatalogItemListener>(tag = null) with singleton {
            ShopsRepositoryFactory(
                api = instance(),
                token = instance()
            )
        }

        bind<CatalogItemsSource>(tag = null) with singleton {
            // The lambda names do not match what they build: this one yields a
            // PromoItemsRepository, and the ones below yield LoyaltyCardRepository,
            // CartItemsRepository, ShippingOptionsRepository, ShopRepositoryImpl and
            // FavoriteIdsRepository in turn.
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

        // The database migration InitApplicationUseCase runs first: the database provider itself
        bind<SuspendAction>(tag = null) with singleton {
            // No new object is made here, and the SuspendAction key hands out whatever instance
            // the container provides for DatabaseProvider.
            instance<DatabaseProvider>()
        }

        // The time the last SMS code was asked for (loyalty module settings)
        bind<SendTimeDao>(tag = null) with singleton {
            // MODE_PRIVATE keeps this preferences file readable only by the app itself.
            SendTimeSettings(AndroidSettings(instance<Context>().getSharedPreferences("loyaltyModulePref", Context.MODE_PRIVATE)))
        }
    }
