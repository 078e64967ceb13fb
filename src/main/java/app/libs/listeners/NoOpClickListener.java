/*
 * Click listener that ignores every click, shared through a single static instance.
 */
package app.libs.listeners;

import android.view.View;

@SuppressWarnings("all")
public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public void onClick(View view) { /* No operation */ }

}
