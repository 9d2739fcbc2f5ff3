/*
 * Popup dialog base that ties EventBus registration to its visibility. It registers when shown,
 * using the host activity as the lifecycle owner, and unregisters when dismissed.
 * EventBusPresenter messages are delivered on the main thread and handed to the shared helper.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog.base;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewbinding.ViewBinding;

import com.basic.withviewbinding.BasicPopDialog;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseDialog<A extends FragmentActivity, VB extends ViewBinding> extends BasicPopDialog<A, VB> implements EventBusPresenter {
    public BaseDialog() {
        throw null;
    }

    public BaseDialog(Activity activity) {
        super(activity);
    }

    @Override // com.basic.withviewbinding.BasicPopDialog
    public void onDismiss() {
        super.onDismiss();
        // Runs after the base dismiss handling, so the dialog stays subscribed until that handling
        // has finished.
        unregisterEventBus();
    }

    @Override // com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenter
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusPresenter eventBusPresenter) {
        EventBusPresenter.EventBusPresenterHelper.onMessageEvent(this, eventBusPresenter);
    }

    /**
     * Because this is also bound to ON_DESTROY, an observed lifecycle reaching destroy unregisters
     * the dialog even when it was never dismissed.
     */
    @Override // com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenter
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unregisterEventBus() {
        EventBusPresenter.EventBusPresenterHelper.unregisterEventBus(this);
    }

    @Override // com.basic.withviewbinding.BasicPopDialog
    public void onShow() {
        super.onShow();
        // The cast requires the host activity to be a LifecycleOwner; any other activity makes
        // this line throw ClassCastException.
        EventBusPresenter.EventBusPresenterHelper.registerEventBus(this, (LifecycleOwner) getActivity());
    }
}
