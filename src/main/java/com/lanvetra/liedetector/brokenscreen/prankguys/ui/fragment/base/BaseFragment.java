/*
 * Fragment base that subscribes to EventBus on every resume unless eventBusDisabled is set,
 * passing itself as the lifecycle owner. It unregisters on ON_DESTROY, and messages are delivered
 * on the main thread to the shared helper.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.fragment.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewbinding.ViewBinding;

import com.basic.withviewbinding.BasicFragment;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<A extends AppCompatActivity, VB extends ViewBinding> extends BasicFragment<A, VB> implements EventBusPresenter {
    @Override // com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenter
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusPresenter eventBusPresenter) {
        EventBusPresenter.EventBusPresenterHelper.onMessageEvent(this, eventBusPresenter);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // eventBusDisabled is inherited from the base fragment. When it is true, the fragment
        // never registers and onResume only runs the base behaviour.
        if (this.eventBusDisabled) {
            return;
        }
        // This call repeats on each resume, not only the first, so returning from a pause
        // registers again.
        EventBusPresenter.EventBusPresenterHelper.registerEventBus(this, this);
    }

    @Override // com.lanvetra.liedetector.brokenscreen.prankguys.ui.controller.presenter.eventbus.EventBusPresenter
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unregisterEventBus() {
        EventBusPresenter.EventBusPresenterHelper.unregisterEventBus(this);
    }
}
