// Stand-in for a marker of the Play services map renderer (absent on this host): keeps what GoogleMap.addMarker and Marker set.
package maps.standin

import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/** One marker on a [StandInMapDelegate]; the library's Marker class wraps it. */
class StandInMarker(private val map: StandInMapDelegate, options: MarkerOptions?) : zzx {

    val id: String = map.newMarkerId()
    var position: LatLng = options?.position ?: LatLng(0.0, 0.0)
    var title: String? = options?.title
    var snippet: String? = options?.snippet
    /** The icon as handed to BitmapDescriptorFactory: a Bitmap, a resource id, a path or a hue. */
    var icon: Any? = options?.icon?.zza()?.let { ObjectWrapper.unwrap<Any>(it) }
    var alpha: Float = options?.alpha ?: 1f
    var anchorU: Float = options?.anchorU ?: 0.5f
    var anchorV: Float = options?.anchorV ?: 1f
    var infoWindowAnchorU: Float = options?.infoWindowAnchorU ?: 0.5f
    var infoWindowAnchorV: Float = options?.infoWindowAnchorV ?: 0f
    var rotation: Float = options?.rotation ?: 0f
    var zIndex: Float = options?.zIndex ?: 0f
    var visible: Boolean = options?.isVisible ?: true
    var draggable: Boolean = options?.isDraggable ?: false
    var flat: Boolean = options?.isFlat ?: false
    var tag: IObjectWrapper? = null
    var infoWindowShown = false
    var removed = false
        private set

    override fun zzd(): Float = alpha
    override fun zze(): Float = rotation
    override fun zzf(): Float = zIndex
    override fun zzg(): Int = id.hashCode()
    override fun zzh(): IObjectWrapper? = tag
    override fun zzi(): LatLng = position
    override fun zzj(): String = id
    override fun zzk(): String? = snippet
    override fun zzl(): String? = title
    override fun zzm() { infoWindowShown = false }
    override fun zzn() {
        removed = true
        infoWindowShown = false
        map.removed(this)
    }
    override fun zzo(p0: Float) { alpha = p0 }
    override fun zzp(p0: Float, p1: Float) { anchorU = p0; anchorV = p1 }
    override fun zzq(p0: Boolean) { draggable = p0 }
    override fun zzr(p0: Boolean) { flat = p0 }
    override fun zzs(p0: IObjectWrapper?) { icon = p0?.let { ObjectWrapper.unwrap<Any>(it) } }
    override fun zzt(p0: Float, p1: Float) { infoWindowAnchorU = p0; infoWindowAnchorV = p1 }
    override fun zzu(p0: LatLng?) { p0?.let { position = it } }
    override fun zzv(p0: Float) { rotation = p0 }
    override fun zzw(p0: String?) { snippet = p0 }
    override fun zzx(p0: IObjectWrapper?) { tag = p0 }
    override fun zzy(p0: String?) { title = p0 }
    override fun zzz(p0: Boolean) { visible = p0 }
    override fun zzA(p0: Float) { zIndex = p0 }
    override fun zzB() {
        infoWindowShown = true
        map.infoWindowShown(this)
    }
    override fun zzC(p0: zzx?): Boolean = p0 === this
    override fun zzD(): Boolean = draggable
    override fun zzE(): Boolean = flat
    override fun zzF(): Boolean = infoWindowShown
    override fun zzG(): Boolean = visible

    /**
     * asBinder gives null here because no Binder backs this marker, unlike a Binder-backed
     * IInterface, whose asBinder returns its IBinder.
     */
    override fun asBinder(): IBinder? = null

    override fun toString(): String = "Marker($id, $position, $title)"
}
