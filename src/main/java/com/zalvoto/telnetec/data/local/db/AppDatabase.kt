/*
 * Builds a single Room database over the Telnetec entity and hands out its DAO. getInstance
 * creates the database lazily once per process, and the builder registers the migration that moves
 * a version 1 file to version 2 by rebuilding the ferratas table.
 */
package com.zalvoto.telnetec.data.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalvoto.telnetec.data.local.converters.Converters
import com.zalvoto.telnetec.data.local.dao.FerratasDao
import com.zalvoto.telnetec.data.model.Telnetec

/**
 * Raising version needs a Migration from the old number, as MIGRATION_1_2 gives for 1 to 2;
 * without one Room cannot open a file at the older version.
 */
@Database(
    entities = [Telnetec::class],
    version = 2,
    autoMigrations = []
)
/**
 * Every column type used by Telnetec that SQLite cannot store directly must have a converter in
 * Converters.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun ferratasDao(): FerratasDao

    companion object {

        // For Singleton instantiation
        @Volatile private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second check inside stops two threads from both building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                DB_NAME
            ).addMigrations(MIGRATION_1_2).build()
        }

        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This column list must match the schema Room expects for version 2, or Room fails
                // validation when opening the database.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'ferratas_new'  (`dateSaved` INTEGER, `klevel` TEXT, `directions_it` TEXT, `totalLenght` INTEGER, `directions_en` TEXT, `description_fr` TEXT, `routeTime` INTEGER, `lon` REAL NOT NULL, `cuerda` TEXT, `title` TEXT NOT NULL, `type` TEXT, `directions_es` TEXT, `description_de` TEXT, `dateCreated` INTEGER, `beginner` TEXT, `countryCode` TEXT, `linkWikiloc` TEXT, `puentes` INTEGER, `desplomes` INTEGER, `id` TEXT NOT NULL, `state` TEXT, `lat` REAL NOT NULL, `directions_ca` TEXT, `kids` TEXT, `directions_fr` TEXT, `cost` INTEGER, `linkImg` TEXT, `description_it` TEXT, `author` TEXT, `description_en` TEXT, `description_ca` TEXT, `climate` TEXT, `tirolina` INTEGER, `desnivel` INTEGER, `lastUpdate` TEXT, `linkPdfs` TEXT, `location` TEXT, `description_es` TEXT, `directions_de` TEXT, PRIMARY KEY(`id`))")
                // Only these six columns are carried over; every other column starts as null in
                // the copied rows.
                database.execSQL("INSERT INTO 'ferratas_new'(`title`, `dateSaved`, `id`, `lon`, `lat`, `klevel`) SELECT `title`, `dateSaved`, `id`, `lon`, `lat`, `klevel`FROM 'ferratas'")
                database.execSQL("DROP TABLE 'ferratas'")
                database.execSQL("ALTER TABLE 'ferratas_new' RENAME TO 'ferratas'")
            }
        }
    }
}
