package gateway

import android.app.Application
import android.content.res.Configuration
import androidx.annotation.StringRes
import java.util.Locale

/**
 * The SDK's strings in the SDK's locale, which is the device's unless [locale] is set.
 */
object LocalizedStrings {
    lateinit var application: Application

    var locale: Locale? = null

    fun getStringByLocale(@StringRes id: Int): String {
        val locale = locale ?: return application.getString(id)
        val configuration = Configuration(application.resources.configuration).apply { setLocale(locale) }
        return application.createConfigurationContext(configuration).getString(id)
    }
}
