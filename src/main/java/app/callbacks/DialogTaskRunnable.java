package app.callbacks;

import android.app.Dialog;
import android.content.Context;

import com.inmobi.media.e5_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.w1_2;

import ads.appopen.DialogHost;

import ads.loader.AdListener2;
import ads.loader.DialogAdRequest;

import ads.consent.ConsentDialog;
import ads.consent.DialogCallback;

public final class DialogTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean  flag;
    public final Object third;


    public DialogTaskRunnable(
            e5_2 first,
            String second,
            boolean flag,
            w1_2 third
    ) {
        this.kind       = 0;
        this.first      = first;
        this.second     = second;
        this.flag       = flag;
        this.third      = third;
    }

    public DialogTaskRunnable(
            DialogHost host,
            ConsentDialog request,
            DialogCallback listener,
            boolean show
    ) {
        this.kind           = 1;
        this.first          = host;
        this.second         = request;
        this.third          = listener;
        this.flag           = show;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                h2_2.b(
                        (e5_2) this.first,
                        (String) this.second,
                        this.flag,
                        (w1_2) this.third
                );
                return;

            default:
                DialogHost host = (DialogHost) this.first;
                DialogAdRequest request = (DialogAdRequest) this.second;
                AdListener2 listener = (AdListener2) this.third;

                try {
                    Dialog dialog = request.dialog;
                    Context context = dialog.getContext();

                    if (dialog.isShowing()) {

                        if ((context == null) || context.isRestricted()) {
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                        }
                        else {
                            dialog.dismiss();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // clear the busy flag even when the dialog could not be dismissed
                host.outer.busy = false;
                if (listener != null) {
                    listener.onVisibilityChanged(this.flag);
                }
                return;
        }
    }
}
