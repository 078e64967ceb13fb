/*
 * Holds the file name under which Room stores the database.
 */
@file:JvmName("AppDatabaseKt")

package com.zalvoto.telnetec.data.local.db

internal const val DB_NAME = "telnetec_app.db"
