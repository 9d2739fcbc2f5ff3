// Part of the EventBus Android stand-in (see android/AndroidComponentsImpl): delivers an event
// to its subscriber on the main looper, in the order posted.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public final class MainLooperPoster implements Poster {
    private final EventBus eventBus;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainLooperPoster(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        // One message per event; EventBus's HandlerPoster drains a queue in batches.
        handler.post(() -> eventBus.invokeSubscriber(pendingPost));
    }
}
