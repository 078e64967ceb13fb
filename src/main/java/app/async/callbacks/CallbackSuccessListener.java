package app.async.callbacks;

import a6.e_2;

import yc.l_2;

public final class CallbackSuccessListener implements e_2 {
    public final int variant;
    public final l_2 callback;

    public CallbackSuccessListener(l_2 function1, int i) {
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
