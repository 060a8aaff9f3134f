/*
 * Declares a Koin module of singletons: a Context-built preference store and database, plus the
 * database's order DAO.
 */
package id.co.lanletec.di

import android.content.Context
import id.co.lanletec.core.data.local.AppDatabase
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import preferences.Preferences

private val dataModule = module {
    // singleOf resolves provideStore's Context parameter from the container.
    singleOf(::provideStore)
    single { AppDatabase.create(get<Context>()) }
    single { get<AppDatabase>().createOrderDao() }
}

fun getDataModule() = dataModule

private fun buildStore(context: Context) = Preferences.create(context)

fun provideStore(context: Context) = buildStore(context)
