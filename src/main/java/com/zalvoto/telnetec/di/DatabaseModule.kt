package com.zalvoto.telnetec.di

import com.zalvoto.telnetec.data.local.db.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The bookmarks database (one per process) and its DAO.
 */
val databaseModule = module {
    single { AppDatabase.getInstance(androidContext()) }
    single { get<AppDatabase>().ferratasDao() }
}
