package app.async.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class CallbackSuccessListener implements OnSuccessListener {
    public final int variant;
    public final Function1 callback;

    public CallbackSuccessListener(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Every variant value takes the same path: the result is passed to the callback unchanged.
        switch (this.variant) {
            case 0:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
