/*
 * Cleans up after a Balloon's body popup closes: it cancels, resets and clears any animation on
 * the popup's content view, dismisses the Balloon, then calls the dismiss callback if one is set.
 */
package balloon;

import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import com.skydoves.balloon.Balloon;

import com.skydoves.balloon.OnBalloonDismissListener;

/**
 * Listener for {@link Balloon} when it is dismissed.
 */
public final class BalloonDismissListener implements PopupWindow.OnDismissListener {

    public final Balloon balloon;
    public final OnBalloonDismissListener dismissCallback;

    @Override
    public final void onDismiss() {
        View content = balloon.getBodyWindow().getContentView();
        Animation animation = content.getAnimation();
        if (animation != null) {
            animation.cancel();
            animation.reset();
        }
        content.clearAnimation();
        balloon.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onBalloonDismiss();
        }
    }

    public BalloonDismissListener(Balloon balloon) {
        this.balloon = balloon;
        // This constructor leaves the callback null, so onDismiss does only the cleanup and the
        // Balloon dismissal.
        dismissCallback = null;
    }
}
