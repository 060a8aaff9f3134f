/*
 * Declares the Room database of the create-order draft tables, with one DAO and with Date columns
 * stored through TimestampConverter. One instance is shared across the process.
 */
package id.co.lanletec.core.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.order.AddressOrderModel
import app.order.CatalogOrderModel
import app.order.CourierOrderModel
import app.order.CreateOrderLogModel
import app.order.PickUpTimeOrderModel
import converter.TimestampConverter
import id.co.lanletec.features.order.data.dao.CreateOrderDao

/**
 * Room opens a file only at this version unless a migration or fallback is given, and the builder
 * below gives neither.
 */
@Database(
    entities = [
        CreateOrderLogModel::class,
        AddressOrderModel::class,
        CatalogOrderModel::class,
        CourierOrderModel::class,
        PickUpTimeOrderModel::class
    ],
    version = 6
)
@TypeConverters(TimestampConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun createOrderDao(): CreateOrderDao

    companion object {
        private const val DATABASE_NAME = "app_database"

        /**
         * Volatile lets a thread that reads outside the lock see an instance that another thread
         * set.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /** Builds the database; the one built last is the one getDatabase hands out. */
        fun create(context: Context): AppDatabase = Room
            .databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
            .build()
            .also { instance = it }

        /**
         * The second null check inside the lock stops two threads that both saw null from building
         * two databases.
         */
        fun getDatabase(context: Context): AppDatabase =
            instance ?: synchronized(this) { instance ?: create(context) }
    }
}
