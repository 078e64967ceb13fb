/*
 * Long-click listener that does nothing and returns false, so the long press stays unconsumed for
 * other handling.
 */
package app.libs.listeners;

import android.view.View;

@SuppressWarnings("all")
public final class NoOpLongClickListener implements View.OnLongClickListener {

    public static final NoOpLongClickListener instance = new NoOpLongClickListener();

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

}
