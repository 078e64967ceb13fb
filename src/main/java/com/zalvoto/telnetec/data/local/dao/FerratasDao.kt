package com.zalvoto.telnetec.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalvoto.telnetec.data.model.Telnetec
import kotlinx.coroutines.flow.Flow

/**
 * The Data Access Object for the Ferratas class. DAO for the Room database, holds the methods to get
 * the saved ferratas, save a telnetec and delete them.
 */
@Dao
interface FerratasDao {

    /**
     * Room keeps [Telnetec] instances up to date inside the database; any changes will trigger
     * the return value to emit new values.
     * @param sortOrder the BookmarkOrderBy ordinal: 0/1 title asc/desc, 2 country code, 3/4 date saved asc/desc
     * @return A list of [Telnetec] objects.
     */
    @Query("SELECT * FROM ferratas ORDER BY CASE WHEN :sortOrder = 0 THEN title END ASC, CASE WHEN :sortOrder = 1 THEN title END DESC, CASE WHEN :sortOrder = 2 THEN countryCode END ASC, CASE WHEN :sortOrder = 3 THEN dateSaved END ASC, CASE WHEN :sortOrder = 4 THEN dateSaved END DESC")
    fun getSavedFerratas(sortOrder: Int): Flow<List<Telnetec>>

    /**
     * Not suspending and returns no Flow, so it runs on the calling thread. Room rejects
     * main-thread calls by default.
     */
    @Query("SELECT id FROM ferratas ORDER BY dateSaved DESC")
    fun getIdsOfSavedFerratas(): List<String>

    /**
     * Rows with a null dateSaved never match, however old they are.
     */
    @Query("SELECT id FROM ferratas WHERE dateSaved IS NOT NULL and dateSaved < :date")
    fun getIdsOfSavedFerratasBefore(date: Long): List<String>

    @Query("SELECT COUNT(*) FROM ferratas")
    fun getNumberOfFerratasSaved(): Int

    /**
     * Because id is the primary key the count is 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT count(*) FROM ferratas WHERE id= :id LIMIT 1")
    fun isSavedTelnetec(id: String): Boolean

    /**
     * Insert a [Telnetec] in the database. If the [Telnetec] already exists, replace it.
     * Room suspends the database operation (while keeping UI thread free) and resumes once
     * the insertion is complete.
     * @param telnetec the [Telnetec] to add to the database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTelnetec(telnetec: Telnetec): Long

    /**
     * Delete a telnetec by id.
     * @return the number of ferratas deleted. This should always be 1.
     */
    @Query("DELETE FROM ferratas WHERE id = :id")
    suspend fun deleteTelnetec(id: String): Int

    /**
     * Delete all saved ferratas.
     * @return the number of saved ferratas deleted.
     */
    @Query("DELETE FROM ferratas")
    suspend fun deleteAllFerratas(): Int
}
