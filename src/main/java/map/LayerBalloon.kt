package map

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.createBalloon
import com.zalvoto.telnetec.R

/**
 * The map layer chooser shown from the layers button of the map screen and the add-place map:
 * three ItemLayerCustomView items, R.id.layer_default, R.id.layer_satellite and R.id.layer_terrain.
 */
class LayerBalloon : Balloon.Factory() {
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {
        return createBalloon(context) {
            setLayout(R.layout.layout_map_layers)
            setArrowOrientation(ArrowOrientation.TOP)
            setArrowPosition(0.85f)
            setCornerRadius(8f)
            setBackgroundColorResource(R.color.white)
            setBalloonAnimation(BalloonAnimation.FADE)
            setDismissWhenTouchOutside(true)
            setLifecycleOwner(lifecycle)
        }
    }
}
