/*
 * Defines the Room entity for the "ferratas" table, keyed by id, with description and directions
 * flattened into prefixed columns and popular and fav kept out of storage. It is Serializable, so
 * a whole record can be passed as one object. The coordinates built from lat and lon feed the
 * toItemMap conversion.
 */
package com.zalvoto.telnetec.data.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity(tableName = "ferratas")
data class Telnetec(
    var author: String? = "",
    var beginner: String? = "",
    var cost: Int? = null,
    var climate: Climate? = null,
    var countryCode: String? = "",
    var cuerda: String? = "",
    var dateCreated: Int? = null,
    @Embedded(prefix = "description_")
    var description: Description? = Description(),
    var desnivel: Int? = null,
    var desplomes: Int? = null,
    @Embedded(prefix = "directions_")
    var directions: Directions? = Directions(),
    @PrimaryKey
    var id: String = "",
    var klevel: KLevel? = KLevel(),
    var kids: String? = "",
    var lastUpdate: String? = null,
    var lat: Double = 0.0,
    var linkImg: List<String>? = null,
    var linkPdfs: String? = "",
    var linkWikiloc: String? = "",
    var location: List<String>? = null,
    var lon: Double = 0.0,
    var puentes: Int? = null,
    @Ignore
    var popular: Boolean? = null,
    var routeTime: Int? = null,
    var state: State? = null,
    var tirolina: Int? = null,
    var title: String = "",
    var totalLenght: Int? = null,
    var type: Type? = null,
    var dateSaved: Long? = null,
    @Ignore
    var fav: Boolean = false,
    ) : Serializable {

  /**
   * Recomputed on each read, so a record with default lat and lon maps to (0.0, 0.0).
   */
  val coordinates: LatLng get() = LatLng(lat, lon)

  /**
   * Builds a new instance on each read, ignoring this one's values. Unlike the constructor
   * defaults, description and directions become null here, while linkImg and location become empty
   * lists.
   */
  val empty: Telnetec get() =
            Telnetec(null,null,null,null,null,null,null,null,null,null,null,"",null,
                    null,null,0.0,emptyList(), null,null,
                    emptyList(),0.0,null,null,null,null,
              null,"",null,null,
            null, false)

}

/**
 * A null receiver yields null, so callers can map an optional Telnetec directly.
 */
fun Telnetec?.toItemMap(): ItemMap? {
    // Only id and coordinates are carried over.
    return this?.let { ItemMap(it.id, it.coordinates) }
}
