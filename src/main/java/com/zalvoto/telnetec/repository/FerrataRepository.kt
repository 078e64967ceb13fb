package com.zalvoto.telnetec.repository

import com.zalvoto.telnetec.common.Resource
import com.zalvoto.telnetec.data.model.DashboardFirebase
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.data.remote.TelnetecAddPlaceModel
import kotlinx.coroutines.flow.Flow

/**
 * Items and tips from the cloud store, feedback and proposed places sent to it, and the bookmarks
 * kept in the local database. TelnetecRepositoryImpl implements it.
 */
interface FerrataRepository {
    fun getDashboard(): Flow<Resource<DashboardFirebase>>
    fun submitFeedback(feedbackData: HashMap<String, Any>): Flow<Resource<Unit>>
    fun sendAddPlaceData(sendData: TelnetecAddPlaceModel): Flow<Resource<Unit>>

    suspend fun saveTelnetec(telnetec: Telnetec): Long
    suspend fun deleteAllFerratas(): Int
    suspend fun deleteTelnetec(firebaseId: String): Int
    fun getIdsOfSavedFerratas(): List<String>
    fun getIdsOfSavedFerratasBefore(time: Long): List<String>
    fun getNumberOfFerratasSaved(): Int

    /**
     * The saved items, sorted by the BookmarkOrderBy ordinal given.
     */
    fun getSavedFerratas(sortOrder: Int): Flow<List<Telnetec>>
}
