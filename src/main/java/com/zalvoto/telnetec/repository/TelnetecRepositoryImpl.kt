/*
 * Bridges Firestore and the local FerratasDao behind FerrataRepository. The remote methods return
 * cold flows that do nothing until collected, emit Loading first and then Success or Error, with
 * thrown exceptions turned into Error by catch. The local methods hand straight off to the DAO,
 * and saveTelnetec stamps the save time first.
 */
package com.zalvoto.telnetec.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.zalvoto.telnetec.data.local.dao.FerratasDao
import com.zalvoto.telnetec.data.model.DashboardFirebase
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.data.model.Tip
import com.zalvoto.telnetec.data.remote.TelnetecAddPlaceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import com.zalvoto.telnetec.common.Resource

class TelnetecRepositoryImpl (
    private val db: FerratasDao
) : FerrataRepository {

    /**
     * Obtained once per repository instance and shared by all three remote flows.
     */
    private var firestore = FirebaseFirestore.getInstance()

    override fun getDashboard() : Flow<Resource<DashboardFirebase>> = flow {
        emit(Resource.Loading())

        // The ferratas and tips queries run one after the other, and a failure in either skips to
        // catch, so no partial dashboard is emitted.
        val queryResultFerrats = firestore
            .collection("ferratas")
                .get()
                .await()

        val listFerrat = mutableListOf<Telnetec>()

        for (document in queryResultFerrats.documents){
            // Documents that cannot be mapped to Telnetec are skipped rather than failing the whole
            // load.
            document.toObject(Telnetec::class.java)?.let { it ->
                listFerrat += it
            }
        }

        val queryResultTips = firestore
            .collection("tips")
            .get()
            .await()

        val listTips = mutableListOf<Tip>()

        for (document in queryResultTips.documents){
            // Tips that fail to map are dropped, as with ferratas.
            document.toObject(Tip::class.java)?.let { it ->
                listTips += it
            }
        }

        val dashboardFirebase = DashboardFirebase(listFerrat, listTips)

        // Only the ferratas list decides the outcome, so a dashboard with no tips still succeeds,
        // while ferratas present with any tips count gives Success.
        if (listFerrat.isEmpty())
            emit(Resource.Error("EMPTY_DATABASE"))
        else
            emit(Resource.Success(dashboardFirebase))

    }.catch {
        // An exception with a null message emits nothing, leaving the collector with only Loading.
        it.message?.let { message ->
            emit(
                Resource.Error(message)
            )
        }
    }

    override fun submitFeedback(feedbackData: HashMap<String, Any>): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading())
        // document() with no path makes a new auto-ID document, so each submission adds an entry
        // instead of overwriting one.
        firestore
            .collection("userFeedback")
            .document()
                .set(feedbackData)
                .await()
        emit(Resource.Success(Unit))
    }.catch {
        it.message?.let { message ->
            emit(
                Resource.Error(message)
            )
        }
    }

    override fun sendAddPlaceData(sendData: TelnetecAddPlaceModel): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading())
        firestore
            .collection("addPlace")
            .document()
                .set(sendData)
                .await()
        emit(Resource.Success(Unit))
    }.catch {
        it.message?.let { message ->
            emit(
                Resource.Error(message)
            )
        }
    }

    override suspend fun saveTelnetec(telnetec: Telnetec): Long {
        // Mutates the caller's object, so its dateSaved changes too; the value is milliseconds
        // since the epoch.
        telnetec.dateSaved = System.currentTimeMillis()
        return db.saveTelnetec(telnetec)
    }

    override suspend fun deleteAllFerratas(): Int {
        return db.deleteAllFerratas()
    }

    override suspend fun deleteTelnetec(
        firebaseId: String
    ): Int {
        return db.deleteTelnetec(firebaseId)
    }

    override fun getIdsOfSavedFerratas(): List<String>{
        // toList hands callers a read-only List.
        return db.getIdsOfSavedFerratas().toList()
    }

    override fun getIdsOfSavedFerratasBefore(time: Long): List<String>{
        return db.getIdsOfSavedFerratasBefore(time).toList()
    }

    override fun getNumberOfFerratasSaved(): Int {
        return db.getNumberOfFerratasSaved()
    }

    override fun getSavedFerratas(
        sortOrder: Int
    ): Flow<List<Telnetec>> {
        return db.getSavedFerratas(sortOrder)
    }
}
