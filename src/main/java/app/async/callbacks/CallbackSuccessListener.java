/*
 * Adapts a Play services Task success callback to a Kotlin function: when the Task succeeds,
 * onSuccess hands its result to the stored Function1.
 */
package app.async.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class CallbackSuccessListener implements OnSuccessListener {
    public final int variant;
    public final Function1 callback;

    public CallbackSuccessListener(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // Whatever the variant, the result is passed unchanged to the callback, and the callback's
        // return value is discarded.
        switch (this.variant) {
            case 0:
                this.callback.invoke(result);
                return;
            default:
                this.callback.invoke(result);
                return;
        }
    }
}
