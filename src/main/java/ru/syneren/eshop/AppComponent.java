package ru.syneren.eshop;

import android.app.Application;
import android.content.Context;
import com.russhwolf.settings.Settings;

/**
 * What the app-level binding providers of this package take from the application (played by {@link App}):
 * the application, its context and its settings stores (SharedPreferences files).
 */
public interface AppComponent {
    Application getApplication();

    /**
     * The application-wide context, which lives as long as the process, not as long as a screen.
     */
    Context getApplicationContext();

    /** x-token and x-uid of the signed-in device user (AuthTokenStorage). */
    Settings getTokenDelegate();

    /** Current pickup and delivery city (CityStorage). */
    Settings getProperties();

    /** Cached contacts document (ContactsStorage). */
    Settings getFeedbackJsonDelegate();

    /** Cached about document (AboutShopStorage). */
    Settings getAboutDao();

    Settings getEshopSettings();

    Settings getSettingsStore();

    Settings getPickupSettings();
}
