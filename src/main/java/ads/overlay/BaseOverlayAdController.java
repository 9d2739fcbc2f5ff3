/*
 * Keeps ad requests, loaded ads, callbacks, listeners and display modes in maps. Each map is keyed
 * either by AdStateTracker or by the container view's string tag, and the config's trackerKeyed
 * flag picks which key is used for ads and states. loadAd schedules a reload Runnable through
 * TaskScheduler and keeps it in pendingRunnables2 so cancelPending can withdraw it; the Runnable
 * reloads or reschedules itself. registerDrawListener makes every draw of a tagged container run
 * processGroup, which hides the ad view while it is covered and records its key in hiddenKeys.
 * Depending on the config's maxSize, the listener may also hide matching views in windows above
 * the activity. runQueue and loadNext load the config's queued items one at a time, then run a
 * final Runnable.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;


import util.StringUtils;


import window.tracker.ActivityWatcher;
import window.tracker.WindowTracker;

import com.google.android.gms.ads.AdListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import revenue.AdValue;

import codec.ByteDecoder;

import ads.loader.AdContent;
import ads.AdManager;
import ads.NativeAdCallbackResult;
import ads.loader.AdEnvironment;
import ads.loader.AdQueue;
import ads.loader.AdStateTracker;
import ads.loader.NativeAdLoaderCallback;
import ads.loader.TrackedAdRequest;
import ads.loader.ViewAdRequest;

import p8.AdStateListener;

import scheduler.TaskScheduler;


import app.device.ConnectivityUtil;


/**
 * Keeps ad requests, loaded ads and callbacks per tracker or view tag, schedules reloads
 * and hides ad views while they are covered by drawers, other windows or the keyboard.
 */
public abstract class BaseOverlayAdController<A extends AdContent, I extends AdContent, PL extends TrackedAdRequest<Object>, LC extends ViewAdRequest, LCB extends NativeAdLoaderCallback<I>, IC extends AdQueue<PL>> extends AdControllerBase<A, I, LC, LCB, IC> implements AdStateListener {

    /**
     * Scheduled reload Runnable per tracker, stored by loadAd and dropped by cancelPending;
     * holding the exact instance is what lets the scheduler cancel it later.
     */
    public final HashMap<AdStateTracker, Runnable> pendingRunnables2 = new HashMap<>();

    /**
     * Working copy of the config's queued items, drained from the front by runQueue and loadNext
     * and cleared at the start of every runQueue.
     */
    public final ArrayList<PL> pendingRequests = new ArrayList<>();
    /**
     * View tags whose ad view is currently set GONE because it was covered; entries are added
     * without duplicates and removed when the view is shown again, and processGroup keeps
     * processing such a key even though its view no longer reports isShown.
     */
    public final ArrayList<String> hiddenKeys = new ArrayList<>();
    /**
     * Weak so the controller does not keep the callback alive; getCallback yields null once it has
     * been collected.
     */
    public WeakReference<LCB> callbackRef = null;

    /**
     * Reentrancy flag for processGroup's hiding pass; a draw arriving while a pass runs is
     * skipped, not queued.
     */
    public boolean processing = false;

    /**
     * Ad state per tracker, used only while trackerKeyed is true; keyStates holds the same per
     * view tag otherwise, and getAdState reads a missing entry as -1.
     */
    public final ArrayMap<AdStateTracker, Integer> trackerStates = new ArrayMap<>();
    public final ArrayMap<String, Integer> keyStates = new ArrayMap<>();

    /**
     * Stored view requests by view tag, read by the reload Runnable and by processGroup.
     */
    public final HashMap<String, LC> instances = new HashMap<>();
    public final HashMap<AdStateTracker, AdListener> adListeners = new HashMap<>();
    /**
     * Callbacks by view tag; keyedAds below holds loaded ads by tag only when trackerKeyed is
     * false, otherwise ads go through the inherited putRequest.
     */
    public final ArrayMap<String, LCB> callbacks = new ArrayMap<>();
    public final ArrayMap<String, A> keyedAds = new ArrayMap<>();
    public final ArrayMap<AdStateTracker, String> trackerTags = new ArrayMap<>();
    /**
     * Display mode per view tag, read as 0 when absent; mode 1 enables the covering checks in
     * processGroup, while modes 2 and 3 count as overlay mode and block scheduled reloads.
     */
    public final ArrayMap<String, Integer> displayModes = new ArrayMap<>();

    /**
     * loadNext only advances its queue from this callback's onLoaded or onFailed, so an
     * implementation that never calls either leaves the queue and its final Runnable waiting.
     */
    public abstract void loadRequest(final TrackedAdRequest request, @Nullable final NativeAdLoaderCallback callback);

    @Override
    public final void onRequestReset(final AdStateTracker adStateTracker) {
        // Dropping the tag makes a pending reload Runnable for this tracker find an empty tag, so
        // it keeps rescheduling without reloading.
        synchronized (this) {
            this.trackerTags.remove(adStateTracker);
        }
    }

    /**
     * Depth-first search in child order that returns the view itself if it is a DrawerLayout, else
     * the first one found below it; a null view or a tree without one gives null.
     */
    public static DrawerLayout findDrawerLayout(final View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof DrawerLayout) {
            return (DrawerLayout) view;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                final DrawerLayout drawerLayout = findDrawerLayout(viewGroup.getChildAt(i));
                if (drawerLayout != null) {
                    return drawerLayout;
                }
            }
        }
        return null;
    }

    public final boolean shouldLoadAd(final AdStateTracker adStateTracker, final String key) {
        // True when the state is 2 or when no state has been recorded (-1); the two reads each
        // take the monitor separately.
        return getAdState(adStateTracker, key) == 2 || getAdState(adStateTracker, key) == -1;
    }

    public final synchronized int getAdState(final AdStateTracker adStateTracker, final String key) {
        // The trackerKeyed flag decides which map is consulted, matching the map putAdState and
        // removeAdState write to.
        if (((AdQueue) this.getConfig()).trackerKeyed) {
            if (this.trackerStates.get(adStateTracker) == null) {
                return -1;
            }
            return this.trackerStates.get(adStateTracker);
        } else {
            if (this.keyStates.get(key) == null) {
                return -1;
            }
            return this.keyStates.get(key);
        }
    }

    /**
     * Assigns a random UUID tag to a container whose tag is null or the empty string, so later
     * calls for the same container return the same key; this changes the view's tag, and a request
     * without a container yields "".
     */
    public static String ensureViewTag(final ViewAdRequest viewAdRequest) {
        if (viewAdRequest.getContainer() == null) {
            return "";
        }
        final Object tag = viewAdRequest.getContainer().getTag();
        if (tag == null || tag.equals("")) {
            viewAdRequest.getContainer().setTag(UUID.randomUUID().toString());
        }
        return viewAdRequest.getContainer().getTag().toString();
    }

    /**
     * Null when the tracker has no registered tag, which the reload Runnable treats as empty.
     */
    public final synchronized String getTagFor(final AdStateTracker adStateTracker) {
        return this.trackerTags.get(adStateTracker);
    }

    @Nullable
    public final synchronized LC getDataByKey(final String s) {
        return this.instances.get(s);
    }

    /**
     * Hides the view while an open drawer covers it, unless the view sits inside the open drawer itself.
     */
    public final void setDrawerHidden(final Activity activity, final View view, final String s) {
        final DrawerLayout drawerLayout = findDrawerLayout(activity.getWindow().getDecorView());
        // Acts only when the found DrawerLayout encloses the view and a drawer at Gravity.START
        // (8388611) or Gravity.END (8388613) is open; otherwise control falls to the end and the
        // view is shown.
        if (drawerLayout != null && containsView(drawerLayout, view) && (drawerLayout.isDrawerOpen(8388611) || drawerLayout.isDrawerOpen(8388613))) {
            boolean inDrawer = false;
            try {
                // decodes the name of the DrawerLayout method that returns a child's drawer gravity
                final byte[] bytes = {};
                final byte[] bytes2 = {};
                int i = 0;
                int n = 0;
                while (i < bytes.length) {
                    if (n >= 8) {
                        n = 0;
                    }
                    bytes[i] ^= bytes2[n];
                    ++i;
                    ++n;
                }
                // Any failure here, such as a missing method or an invoke error, is caught and
                // leaves inDrawer false, so the view is then hidden.
                final Method declaredMethod = DrawerLayout.class.getDeclaredMethod(new String(bytes, StandardCharsets.UTF_8), View.class);
                declaredMethod.setAccessible(true);
                // Stops at the first child whose gravity is LEFT (3), START, RIGHT (5) or END and
                // tests only that child; for children [content with gravity 0, start drawer with
                // 8388611], content is skipped and the start drawer decides.
                int n2 = 0;
                while (true) {
                    if (n2 >= drawerLayout.getChildCount()) {
                        break;
                    }
                    final View child = drawerLayout.getChildAt(n2);
                    final int intValue = (int) declaredMethod.invoke(drawerLayout, child);
                    if (intValue != 3 && intValue != 8388611 && intValue != 5 && intValue != 8388613) {
                        ++n2;
                        continue;
                    }
                    if (containsView(child, view)) {
                        inDrawer = true;
                    }
                    break;
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // The key is recorded once so a later pass, or processGroup's shown check, still
            // recognises the view as hidden by this controller.
            if (!inDrawer) {
                if (!this.hiddenKeys.contains(s)) {
                    this.hiddenKeys.add(s);
                }
                view.setVisibility(View.GONE);
                return;
            }
        }
        // Reached when no open drawer encloses the view or the view sits inside the drawer, so any
        // earlier hide is undone.
        this.hiddenKeys.remove(s);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Compares by reference; the direct-child lookup is a shortcut before the recursive descent,
     * and a leaf that is not o gives false.
     */
    public static boolean containsView(final View obj, final View o) {
        if (obj == o) {
            return true;
        }
        if (obj instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)obj;
            if (viewGroup.indexOfChild(o) >= 0) {
                return true;
            }
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                if (containsView(viewGroup.getChildAt(i), o)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Replaces any reload already scheduled for the request's tracker with a new Runnable that
     * first runs after the config's expiryMillis; a null context fails the callback at once with
     * null.
     */
    public final synchronized void loadAd(final Context context, final LC viewAdRequest, final LCB adLoaderCallback) {
        final AdStateTracker tracker = viewAdRequest.tracker;
        this.cancelPending(tracker);
        final AdManager manager = AdManager.instance;
        manager.ensureInitialized();
        final byte[] bytes = {};
        final byte[] bytes2 = {};
        int i = 0;
        int n2 = 0;
        while (i < bytes.length) {
            if (n2 >= 8) {
                n2 = 0;
            }
            bytes[i] ^= bytes2[n2];
            ++i;
            ++n2;
        }
        new String(bytes, StandardCharsets.UTF_8);
        // The weak reference keeps the scheduled Runnable from holding the Context; if it has been
        // collected when the Runnable runs, the callback gets onFailed(null) and the chain ends.
        final WeakReference<Context> weakReference = new WeakReference<>(context);
        if (context != null && weakReference.get() != null) {
            final Runnable value = new Runnable() {
                final AdStateTracker scheduledTracker = tracker;

                @Override
                public final void run() {
                    if (weakReference.get() == null) {
                        if (adLoaderCallback != null) {
                            adLoaderCallback.onFailed(null);
                        }
                        return;
                    }
                    // Holds the inherited lock and then calls synchronized getters, so this
                    // object's monitor is taken inside lock.
                    synchronized (BaseOverlayAdController.this.lock) {
                        // The tag is looked up from the tracker on every run, so removing it
                        // through onRequestReset or removeTag turns later runs into pure
                        // reschedules.
                        final String tagFor = BaseOverlayAdController.this.getTagFor(viewAdRequest.tracker);
                        if (!TextUtils.isEmpty(tagFor)) {
                            final LC request = BaseOverlayAdController.this.getDataByKey(tagFor);
                            // A tag whose stored request has been removed ends the chain: the
                            // Runnable returns without rescheduling.
                            if (request == null) {
                                return;
                            }
                            // Reloads only when there is no delegate or nothing is showing, and
                            // the network is up; any other case falls through to the reschedule
                            // below.
                            if ((AdEnvironment.instance.delegate == null || !ads.overlay.AdManager.showing) && ConnectivityUtil.isNetworkAvailable(weakReference.get())) {
                                // Display modes 2 and 3 for the container's tag suppress the
                                // reload; a container without a tag is looked up under "".
                                if (!BaseOverlayAdController.this.usesOverlayMode((request.getContainer() != null && request.getContainer().getTag() != null) ? request.getContainer().getTag().toString() : "")) {
                                    final String logTag = BaseOverlayAdController.this.tag;
                                    final byte[] bytes = {};
                                    final byte[] bytes2 = {};
                                    final int length = bytes.length;
                                    final int length2 = bytes2.length;
                                    int i = 0;
                                    int n = 0;
                                    while (i < length) {
                                        if (n >= length2) {
                                            n = 0;
                                        }
                                        bytes[i] ^= bytes2[n];
                                        ++i;
                                        ++n;
                                    }
                                    new String(bytes, StandardCharsets.UTF_8);
                                    // The flags are set and this tracker's entry in
                                    // pendingRunnables2 is cancelled before startLoad; on this
                                    // path the Runnable does not reschedule itself.
                                    request.reload = true;
                                    request.initialized = true;
                                    BaseOverlayAdController.this.cancelPending(this.scheduledTracker);
                                    BaseOverlayAdController.this.startLoad(weakReference.get().getApplicationContext(), request, adLoaderCallback);
                                    return;
                                }
                            }
                            final String logTag = BaseOverlayAdController.this.tag;
                            final byte[] bytes3 = {};
                            final byte[] bytes4 = {};
                            final int length3 = bytes3.length;
                            final int length4 = bytes4.length;
                            int j = 0;
                            int n2 = 0;
                            while (j < length3) {
                                if (n2 >= length4) {
                                    n2 = 0;
                                }
                                bytes3[j] ^= bytes4[n2];
                                ++j;
                                ++n2;
                            }
                            new String(bytes3, StandardCharsets.UTF_8);
                            // Reschedules this same Runnable with the current expiryMillis;
                            // pendingRunnables2 still refers to it, so cancelPending can still
                            // cancel it.
                            TaskScheduler.getInstance().schedule(((AdQueue) BaseOverlayAdController.this.getConfig()).expiryMillis, this);
                            return;
                        }
                        final String logTag = BaseOverlayAdController.this.tag;
                        final byte[] bytes5 = {};
                        final byte[] bytes6 = {};
                        final int length5 = bytes5.length;
                        final int length6 = bytes6.length;
                        int k = 0;
                        int n3 = 0;
                        while (k < length5) {
                            if (n3 >= length6) {
                                n3 = 0;
                            }
                            bytes5[k] ^= bytes6[n3];
                            ++k;
                            ++n3;
                        }
                        new String(bytes5, StandardCharsets.UTF_8);
                        // Same reschedule when the tracker has no tag, so the Runnable keeps
                        // polling until a tag is stored or it is cancelled.
                        TaskScheduler.getInstance().schedule(((AdQueue) BaseOverlayAdController.this.getConfig()).expiryMillis, this);
                    }
                }
            };
            this.pendingRunnables2.remove(tracker);
            // Replacing the map entry means cancelPending only reaches the newest Runnable for a
            // tracker.
            this.pendingRunnables2.put(tracker, value);
            final TaskScheduler scheduler = TaskScheduler.getInstance();
            // When the SDK config names a valid remote-config key, its Firebase Remote Config long
            // overwrites expiryMillis on the shared config, changing this delay and every later
            // reschedule; a fetched value of 30000 becomes the delay passed to schedule.
            final String intervalKey = manager.getSdkConfig().intervalKey;
            if (StringUtils.isValid(intervalKey)) {
                final long interval = FirebaseRemoteConfig.getInstance().getLong(intervalKey);
                ((AdQueue) this.getConfig()).expiryMillis = interval;
            }
            scheduler.schedule(((AdQueue) this.getConfig()).expiryMillis, value);
            return;
        }
        if (adLoaderCallback != null) {
            adLoaderCallback.onFailed(null);
        }
    }

    /**
     * Despite its name, this removes the draw listener registered under the group's tag for the
     * current activity; a null or empty tag does nothing and watcher exceptions are printed, not
     * thrown.
     */
    public static void reportViewTag(final ViewGroup viewGroup) {
        if (viewGroup != null && viewGroup.getTag() != null) {
            final String string = viewGroup.getTag().toString();
            final Activity activity = WindowTracker.getCurrentActivity();
            if (string != null && !string.isEmpty()) {
                final ActivityWatcher registry = WindowTracker.watcher;
                if (registry != null) {
                    try {
                        registry.removeDrawListener(activity, string);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Skipped when maxSize is 0 or the group has no non-empty tag; removing the old listener first
     * keeps one listener per tag.
     */
    public final void registerDrawListener(final ViewGroup viewGroup) {
        AdManager.instance.ensureInitialized();
        if (((AdQueue) getConfig()).maxSize == 0) {
            return;
        }
        if (viewGroup == null || viewGroup.getTag() == null) {
            return;
        }
        final String viewTag = viewGroup.getTag().toString();
        if (viewTag.isEmpty()) {
            return;
        }
        reportViewTag(viewGroup);
        final ViewTreeObserver.OnDrawListener value = new ViewTreeObserver.OnDrawListener() {
            final String key = viewTag;
            final ViewGroup group = viewGroup;

            @Override
            public final void onDraw() {
                // processGroup runs on every draw before the window checks below.
                BaseOverlayAdController.this.processGroup(this.group, this.key);
                final BaseOverlayAdController<A, I, PL, LC, LCB, IC> controller = BaseOverlayAdController.this;
                if (controller.getConfig().maxSize != 0) {
                    // The rest runs only when some window sits above the current activity.
                    if (WindowTracker.getCurrentActivity() == null || WindowTracker.getDecorViewsAbove(WindowTracker.getCurrentActivity()).isEmpty()) {
                        return;
                    }
                    synchronized (controller.lock) {
                        final ArrayList<View> views = WindowTracker.getDecorViewsAbove(WindowTracker.getCurrentActivity());
                        if (views.isEmpty()) {
                            return;
                        }
                        final Iterator<View> iterator = views.iterator();
                        View next;
                        // Looks for the first window view whose simple class name contains one
                        // ByteDecoder.decode result, whose tree holds a view whose class name
                        // equals another, and which is VISIBLE; onDraw returns if none matches.
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }
                            next = iterator.next();
                        } while (!next.getClass().getSimpleName().contains(ByteDecoder.decode(new byte[]{}, new byte[]{}))
                                || !BaseOverlayAdController.hasViewOfClass(next, ByteDecoder.decode(new byte[]{}, new byte[]{}))
                                || next.getVisibility() != View.VISIBLE);
                    }
                    // Reached only when such a view exists; maxSize 1 runs all three checks, 2 the
                    // drawer check, 3 the window check and 4 the keyboard check, and any other
                    // value does nothing; every check ends in hideOverlayViews.
                    switch (controller.getConfig().maxSize) {
                        case 1: {
                            controller.hideIfKeyboardVisible();
                            controller.hideIfOverlayShown();
                            controller.hideIfDrawerOpen();
                            break;
                        }
                        case 2: {
                            controller.hideIfDrawerOpen();
                            break;
                        }
                        case 3: {
                            controller.hideIfOverlayShown();
                            break;
                        }
                        case 4: {
                            controller.hideIfKeyboardVisible();
                            break;
                        }
                    }
                }
            }
        };
        // The activity is captured at registration time, so the listener is registered with
        // whichever activity is current now.
        final Activity activity = WindowTracker.getCurrentActivity();
        if (!viewTag.isEmpty()) {
            final ActivityWatcher registry = WindowTracker.watcher;
            if (registry != null) {
                try {
                    registry.addDrawListener(activity, viewTag, value);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public final void hideIfOverlayShown() {
        // Calls hideOverlayViews once per mapped window whose type is not 1000
        // (TYPE_APPLICATION_PANEL); repeated calls change nothing further because views already
        // GONE no longer match.
        final HashMap<WindowManager.LayoutParams, View> windows = WindowTracker.mapOverlayParams(WindowTracker.getCurrentActivity());
        if (!windows.isEmpty()) {
            for (final Map.Entry<WindowManager.LayoutParams, View> entry : windows.entrySet()) {
                if (entry.getKey().type == 1000) {}
                else {
                    this.hideOverlayViews();
                }
            }
        }
    }

    /**
     * Sets GONE every window view above the current activity that passes the same class-name and
     * visibility tests used in onDraw; nothing in this class makes those views visible again.
     */
    public final void hideOverlayViews() {
        if (((AdQueue)this.getConfig()).maxSize == 0) {
            return;
        }
        if (WindowTracker.getCurrentActivity() == null || WindowTracker.getDecorViewsAbove(WindowTracker.getCurrentActivity()).isEmpty()) {
            return;
        }
        synchronized (this.lock) {
            final ArrayList<View> views = WindowTracker.getDecorViewsAbove(WindowTracker.getCurrentActivity());
            if (views.isEmpty()) {
                return;
            }
            for (final View view : views) {
                if (view.getClass().getSimpleName().contains(ByteDecoder.decode(new byte[]{}, new byte[]{})) && hasViewOfClass(view, ByteDecoder.decode(new byte[]{}, new byte[]{})) && view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    public static boolean hasViewOfClass(final View o, final String b) {
        // Matches the full class name exactly, checking the view itself before its descendants
        // depth-first.
        if (o.getClass().getName().equals(b)) {
            return true;
        }
        if (o instanceof ViewGroup) {
            for (int childCount = ((ViewGroup)o).getChildCount(), i = 0; i < childCount; ++i) {
                if (hasViewOfClass(((ViewGroup)o).getChildAt(i), b)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void hideIfDrawerOpen() {
        // Hides overlay views when a START or END drawer is open anywhere in the current
        // activity's decor tree, whether or not it covers an ad.
        final DrawerLayout drawerLayout = findDrawerLayout(WindowTracker.getCurrentActivity().getWindow().getDecorView());
        if (drawerLayout != null && (drawerLayout.isDrawerOpen(8388611) || drawerLayout.isDrawerOpen(8388613))) {
            this.hideOverlayViews();
        }
    }

    public final void hideIfKeyboardVisible() {
        if (WindowTracker.getCurrentActivity() != null && WindowTracker.getCurrentActivity().getWindow() != null) {
            final View decorView = WindowTracker.getCurrentActivity().getWindow().getDecorView();
            // With a decor height of 2000 and a visible frame from top 0 to bottom 1200, the gap
            // is 800, above the 200 threshold, so overlay views are hidden.
            final Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // a visible area much smaller than the window means the soft keyboard is shown
            if (decorView.getHeight() - (rect.bottom - rect.top) > 200) {
                this.hideOverlayViews();
            }
        }
    }

    public final void processGroup(final ViewGroup view, final String str) {
        // Does nothing while maxSize is 0, when there is no current activity, or when the tag has
        // no stored request.
        if (((AdQueue)this.getConfig()).maxSize == 0) {
            return;
        }
        if (WindowTracker.getCurrentActivity() != null) {
            if (view == null) {
                return;
            }
            final LC instance;
            if ((instance = this.getDataByKey(str)) == null) {
                return;
            }
            // The first draw binds the drawn group, weakly, as the request's view when none is set
            // yet.
            if (instance.getView() == null) {
                instance.viewRef = new WeakReference<>(view);
            }
            // Only display mode 1 runs the covering checks; other modes leave visibility alone.
            if (this.getDisplayMode(str) != 1) {
                return;
            }
            // A view not marked hidden is processed only while shown; a marked one is processed
            // anyway so it can be made visible again.
            if (!this.hiddenKeys.contains(str)) {
                if (!instance.getView().isShown()) {
                    return;
                }
            }
            synchronized (this.lock) {
                if (!this.processing) {
                    this.processing = true;
                    // Mode 1 checks windows when any are mapped and otherwise the drawer, mode 2
                    // checks only the drawer, mode 3 only windows, and mode 4 nothing here because
                    // the keyboard is handled in onDraw.
                    switch (((AdQueue)this.getConfig()).maxSize) {
                        case 1: {
                            final HashMap<WindowManager.LayoutParams, View> windows = WindowTracker.mapOverlayParams(WindowTracker.getCurrentActivity());
                            if (!windows.isEmpty()) {
                                this.hideViewIfNotCovered(windows, instance.getView(), str);
                            } else {
                                this.setDrawerHidden(WindowTracker.getCurrentActivity(), instance.getView(), str);
                            }
                            windows.clear();
                            break;
                        }
                        case 2: {
                            this.setDrawerHidden(WindowTracker.getCurrentActivity(), instance.getView(), str);
                            break;
                        }
                        case 3: {
                            final HashMap<WindowManager.LayoutParams, View> windows2 = WindowTracker.mapOverlayParams(WindowTracker.getCurrentActivity());
                            if (!windows2.isEmpty()) {
                                this.hideViewIfNotCovered(windows2, instance.getView(), str);
                            }
                            windows2.clear();
                            break;
                        }
                        case 4: {}
                    }
                    this.processing = false;
                }
            }
        }
    }

    /**
     * Walks the windows in HashMap order: a panel window (type 1000) whose visible rectangle
     * overlaps the view stops the walk and the view is hidden, a non-overlapping panel is skipped,
     * and any other window that contains the view shows it and returns.
     */
    public final void hideViewIfNotCovered(final HashMap<WindowManager.LayoutParams, View> map, final View view, final String s) {
        if (!map.isEmpty()) {
            for (final Map.Entry<WindowManager.LayoutParams, View> entry : map.entrySet()) {
                if (entry.getKey().type == 1000) {
                    final View value = entry.getValue();
                    final Rect rect = new Rect();
                    value.getGlobalVisibleRect(rect);
                    final Rect rect2 = new Rect();
                    view.getGlobalVisibleRect(rect2);
                    if (Rect.intersects(rect, rect2)) {
                        break;
                    }
                    continue;
                }
                else {
                    if (containsView(entry.getValue(), view)) {
                        this.hiddenKeys.remove(s);
                        view.setVisibility(View.VISIBLE);
                        return;
                    }
                    continue;
                }
            }
        }
        // Reached when an overlapping panel was met first or no non-panel window contains the
        // view; with windows {panel overlapping the ad, main window containing it}, the result
        // depends on which entry the iteration reaches first.
        if (!this.hiddenKeys.contains(s)) {
            this.hiddenKeys.add(s);
        }
        view.setVisibility(View.GONE);
    }

    public final void runQueue(final Runnable runnable) {
        final byte[] bytes = {};
        final byte[] bytes2 = {};
        int i = 0;
        int n = 0;
        while (i < bytes.length) {
            if (n >= 8) {
                n = 0;
            }
            bytes[i] ^= bytes2[n];
            ++i;
            ++n;
        }
        new String(bytes, StandardCharsets.UTF_8);
        // An empty queue runs the Runnable at once on the caller's thread; otherwise all items are
        // copied and the first one is started.
        this.pendingRequests.clear();
        if (((AdQueue) this.getConfig()).items.isEmpty()) {
            runnable.run();
        }
        else {
            this.pendingRequests.addAll(((AdQueue) this.getConfig()).items);
            this.loadNext(this.pendingRequests.remove(0), runnable);
        }
    }

    public final void loadNext(final PL unifiedLoadRequest, final Runnable runnable) {
        // Each request's completion, whether success or failure, starts the next pending one, and
        // the Runnable runs once after the last completes.
        this.loadRequest(unifiedLoadRequest, new NativeAdLoaderCallback() {
            @Nullable
            @Override
            public final NativeAdCallbackResult<?> createNativeAd(final List list) {
                throw null;
            }

            @Override
            public final void onLoaded(final AdContent ad) {
                final String logTag = BaseOverlayAdController.this.tag;
                final byte[] bytes = {};
                final byte[] bytes2 = {};
                final int length = bytes.length;
                final int length2 = bytes2.length;
                int i = 0;
                int n = 0;
                while (i < length) {
                    if (n >= length2) {
                        n = 0;
                    }
                    bytes[i] ^= bytes2[n];
                    ++i;
                    ++n;
                }
                new String(bytes, StandardCharsets.UTF_8);
                // Runs the final Runnable when nothing is pending, otherwise pops the next request
                // and continues the chain.
                if (BaseOverlayAdController.this.pendingRequests.isEmpty()) {
                    runnable.run();
                }
                else {
                    BaseOverlayAdController.this.loadNext(BaseOverlayAdController.this.pendingRequests.remove(0), runnable);
                }
            }

            @Override
            public final void onFailed(final AdValue adValue) {
                final String logTag = BaseOverlayAdController.this.tag;
                final byte[] bytes = {};
                final byte[] bytes2 = {};
                final int length = bytes.length;
                final int length2 = bytes2.length;
                int i = 0;
                int n = 0;
                while (i < length) {
                    if (n >= length2) {
                        n = 0;
                    }
                    bytes[i] ^= bytes2[n];
                    ++i;
                    ++n;
                }
                new String(bytes, StandardCharsets.UTF_8);
                // Failures do not stop the queue; the next request is loaded just as after a
                // success.
                if (BaseOverlayAdController.this.pendingRequests.isEmpty()) {
                    runnable.run();
                }
                else {
                    BaseOverlayAdController.this.loadNext(BaseOverlayAdController.this.pendingRequests.remove(0), runnable);
                }
            }
        });
    }

    public final synchronized LCB getCallback() {
        final Reference<LCB> reference = this.callbackRef;
        // Null when no callback was set or it has been collected.
        return reference == null ? null : reference.get();
    }

    @Nullable
    public final synchronized LCB getCallbackByKey(final String s) {
        return this.callbacks.get(s);
    }

    public final synchronized void setCallbackRef(final LCB callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    /**
     * A tag with no stored mode reads as 0, which processGroup treats as not covered-checked and
     * usesOverlayMode as not overlay.
     */
    public final synchronized int getDisplayMode(final String s) {
        int intValue;
        if (this.displayModes.get(s) == null) {
            intValue = 0;
        }
        else {
            intValue = this.displayModes.get(s);
        }
        return intValue;
    }

    /**
     * Linear scan comparing trackers by identity, so an equal but distinct tracker does not count.
     */
    public final synchronized boolean hasAdFor(final AdStateTracker adStateTracker) {
        for (final Map.Entry<String, LC> entry : this.instances.entrySet()) {
            if (entry.getValue().tracker == adStateTracker) {
                return true;
            }
        }
        return false;
    }

    public final synchronized boolean usesOverlayMode(final String s) {
        // Modes 2 and 3 are the overlay modes that stop loadAd's Runnable from reloading.
        return this.getDisplayMode(s) == 2 || this.getDisplayMode(s) == 3;
    }

    /**
     * Cancels the stored Runnable through the scheduler and drops the entry; does nothing when
     * none is stored.
     */
    public final synchronized void cancelPending(final AdStateTracker adStateTracker) {
        if (this.pendingRunnables2.get(adStateTracker) != null) {
            final byte[] bytes = {};
            final byte[] bytes2 = {};
            final int length = bytes.length;
            final int length2 = bytes2.length;
            int i = 0;
            int n = 0;
            while (i < length) {
                if (n >= length2) {
                    n = 0;
                }
                bytes[i] ^= bytes2[n];
                ++i;
                ++n;
            }
            new String(bytes, StandardCharsets.UTF_8);
            TaskScheduler.getInstance().cancel(this.pendingRunnables2.get(adStateTracker));
            this.pendingRunnables2.remove(adStateTracker);
        }
    }

    public final synchronized void removeCallback(final String key) {
        this.callbacks.remove(key);
    }

    @Nullable
    public final synchronized void removeAd(final AdStateTracker adStateTracker, final String s) {
        if (((AdQueue) this.getConfig()).trackerKeyed) {
            this.removeRequest(adStateTracker);
            return;
        }
        this.keyedAds.remove(s);
    }

    @Nullable
    public final synchronized LC removeData(final String key) {
        return this.instances.remove(key);
    }

    public final synchronized void removeDisplayMode(final String key) {
        this.displayModes.remove(key);
    }

    public final synchronized void removeAdListener(final AdStateTracker key) {
        this.adListeners.remove(key);
    }

    public final synchronized void removeAdState(final AdStateTracker key, final String key2) {
        // Clears the map that putAdState writes to under the same flag, so getAdState reads -1
        // afterwards.
        if (((AdQueue) this.getConfig()).trackerKeyed) {
            this.trackerStates.remove(key);
            return;
        }
        this.keyStates.remove(key2);
    }

    public final synchronized void removeTag(final AdStateTracker key) {
        this.trackerTags.remove(key);
    }

    public final synchronized void putDisplayMode(final String key, final int n) {
        this.displayModes.put(key, n);
    }

    public final synchronized void putData(final String key, final LC value) {
        this.instances.put(key, value);
    }

    public final synchronized void putCallback(final String key, final LCB value) {
        if (this.callbacks != null) {
            this.callbacks.put(key, value);
        }
    }

    /**
     * Stores in the inherited request map when trackerKeyed is true, otherwise in keyedAds under
     * the view tag; getAd reads from the same place.
     */
    public final synchronized void putAd(final AdStateTracker adStateTracker, final String s, final A a) {
        if (((AdQueue)this.getConfig()).trackerKeyed) {
            this.putRequest(adStateTracker, a);
        }
        else {
            this.keyedAds.put(s, a);
        }
    }

    public final synchronized void putAdListener(final AdStateTracker key, final AdListener value) {
        if (this.adListeners != null) {
            this.adListeners.put(key, value);
        }
    }

    public final synchronized void putTag(final AdStateTracker key, final String value) {
        this.trackerTags.put(key, value);
    }

    /**
     * Writes to one map only; after a change of the trackerKeyed flag, getAdState reads the other
     * map and reports -1.
     */
    public final synchronized void putAdState(final AdStateTracker key, final String key2, final int i) {
        if (((AdQueue) this.getConfig()).trackerKeyed) {
            this.trackerStates.put(key, i);
        }
        else {
            this.keyStates.put(key2, i);
        }
    }

    public final boolean isExpired(final LC viewAdRequest) {
        // A null request or tracker counts as expired; with a start time of 1000, current time
        // 6000 and timeout 5000, the age 5000 is not below 5000, so it is expired.
        return viewAdRequest == null || viewAdRequest.tracker == null || System.currentTimeMillis() - viewAdRequest.tracker.getStartTime() >= ((AdQueue) this.getConfig()).getTimeout();
    }

    public final boolean isAdExpired(final AdStateTracker adStateTracker) {
        // Same age test as isExpired but with no null handling, so the tracker must be non-null.
        return System.currentTimeMillis() - adStateTracker.getStartTime() >= ((AdQueue) this.getConfig()).getTimeout();
    }

    public final A getAd(final AdStateTracker key, final String key2) {
        // In trackerKeyed mode, the ad comes from getRequest, or else from an entry in the
        // inherited requests map with the identical key, which is then cached through putRequest;
        // otherwise the ad comes from keyedAds by view tag.
        if (key == null) {
            return null;
        }
        if (((AdQueue) this.getConfig()).trackerKeyed) {
            if (this.getRequest(key) != null) {
                return this.getRequest(key);
            }
            for (final Map.Entry entry : this.requests.entrySet()) {
                if (key == entry.getKey() && entry.getValue() != null) {
                    this.putRequest(key, (A) entry.getValue());
                    return (A) entry.getValue();
                }
            }
            return null;
        }
        else {
            return this.keyedAds.get(key2);
        }
    }

    @Nullable
    public final synchronized AdListener getAdListener(final AdStateTracker key) {
        return this.adListeners.get(key);
    }

}
