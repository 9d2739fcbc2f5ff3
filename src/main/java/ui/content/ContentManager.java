package ui.content;

import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.loader.AdEnvironment;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import ads.NativeAdCallbackResult;
import app.lifecycle.LifecycleApplication;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import display.GroupController;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import scheduler.TaskScheduler;

import tasks.BackgroundTask;

import codec.ByteDecoder;

/**
 * Singleton that loads content items and shows them inside view groups.
 * Each group keeps its own callback and cached view, keyed by the group's tag.
 */
public final class ContentManager implements GroupController
{
    public static final ContentManager instance = new ContentManager();
    public final String logTag = ContentManager.class.getSimpleName();

    public final String cacheSubdir;

    /**
     * local list of all loaded items
     */
    public final ArrayList<ContentItem> items;

    /**
     * current state of load operation
     */
    public final AtomicInteger loadState = new AtomicInteger(-1);

    /**
     * set when already loaded items are shown again, cleared once the view is drawn
     */
    public boolean pendingRefresh = false;

    /**
     * callback map used to retrieve for each view the appropriate view callback
     */
    public final ArrayMap<String, ContentCallback> callbacks;

    /**
     * map of all views that have already been linked with a group, keyed by the group's tag
     */
    public final ArrayMap<String, CachedView> cachedViews;

    /**
     * current key given by a view requesting promo items. Used to retrieve the current corresponding callback
     */
    public String currentKey;

    public final HashSet<String> activeKeys;

    /**
     * receives the result of a content load
     */
    public interface LoadCallback
    {
        /**
         * when items were loaded
         *
         * @param items loaded items from API
         */
        public void onContentLoaded(final List<ContentItem> items);

        /**
         * when no content could be loaded
         */
        public void onNoContent();
    }

    /**
     * listener used on loading callbacks to handle loading operation
     */
    public final class LoaderListener implements LifecycleApplication.AppStateListener
    {
        /**
         * loader instance called
         */
        public final LifecycleApplication loader;

        /**
         * callback instance to handle the load operation
         */
        public LoadCallback callback;

        /**
         * constructor of this class
         *
         * @param loader   instance this listener is registered at
         * @param callback receiver of the load result
         */
        public LoaderListener(final LifecycleApplication loader, final LoadCallback callback)
        {
            super();

            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public final void onFetchFailed()
        {
            synchronized (loader)
            {
                loader.stateListeners.remove(LoaderListener.this);
            }

            TaskScheduler.getInstance().execute(callback::onNoContent);
        }

        @Override
        public final void onFetchSucceeded()
        {
            synchronized (loader)
            {
                loader.stateListeners.remove(LoaderListener.this);
            }

            // The items are a JSON array kept in remote config under the content settings' label.
            TaskScheduler.getInstance().execute(() -> callback.onContentLoaded(parseItems(
                    FirebaseRemoteConfig.getInstance().getString(AdEnvironment.instance.getAnalytics().label), loader)));
        }
    }

    /**
     * constructor of this class
     */
    public ContentManager()
    {
        super();

        byte[] bytes = {};
        byte[] mask = {};
        int i = 0;
        int k = 0;
        while (i < bytes.length)
        {
            if (k >= 8)
            {
                k = 0;
            }
            bytes[i] ^= mask[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        this.cacheSubdir = new String(bytes, charset);
        this.items = new ArrayList<>();
        this.callbacks = new ArrayMap<>();
        this.cachedViews = new ArrayMap<>();
        this.currentKey = "";
        this.activeKeys = new HashSet<>();
    }

    /**
     * returns the key kept in the tag of the group, tagging the group with a random key first when it has none
     *
     * @param group group to get the key for
     * @return the key of the group, or an empty string for a null group
     */
    public static String ensureGroupKey(final ViewGroup group)
    {
        if (null != group)
        {
            if (null == group.getTag() || group.getTag().equals(""))
            {
                group.setTag(UUID.randomUUID().toString());
            }

            return group.getTag().toString();
        }

        return "";
    }

    /**
     * get the most recently registered callback
     *
     * @return latest callback, or null when there is none
     */
    public final ContentCallback getLastCallback()
    {
        if (null != callbacks && !callbacks.isEmpty())
        {
            return callbacks.valueAt(callbacks.size() - 1);
        }

        return null;
    }

    /**
     * releases the callback and the cached view linked with the group and removes all views from the group
     *
     * @param group variable that should no longer be referenced after calling this method
     */
    @Override
    public final void releaseGroup(final ViewGroup group)
    {
        String key;

        if (group != null && group.getTag() != null)
        {
            key = group.getTag().toString();
            if (callbacks.get(key) != null)
            {
                callbacks.get(key).onDestroy();
            }
            callbacks.remove(key);

            if (cachedViews.get(key) != null)
            {
                cachedViews.get(key).release();
            }
            group.removeAllViews();
            cachedViews.remove(key);
        }
    }

    /**
     * parse an input string as a json array
     *
     * @param content  to parse
     * @param settings source of the device language
     * @return a list with item elements
     */
    @WorkerThread
    public static ArrayList<ContentItem> parseItems(final String content, final LifecycleApplication settings)
    {
        final ArrayList<ContentItem> result;
        JSONArray jas;
        JSONObject jo;
        JSONArray translations;

        result = new ArrayList<>();
        if (!TextUtils.isEmpty(content))
        {
            try
            {
                jas = new JSONArray(content);
                for (int i = 0; i < jas.length(); i++)
                {
                    jo = jas.getJSONObject(i);
                    final ContentItem item = new ContentItem();
                    item.enabled = jo.optBoolean(ByteDecoder.decode(new byte[]{}, new byte[]{}), true);
                    item.advertiser = jo.optString(ByteDecoder.decode(new byte[]{}, new byte[]{}));
                    item.callToAction = jo.optString(ByteDecoder.decode(new byte[]{}, new byte[]{}));
                    item.body = jo.optString(ByteDecoder.decode(new byte[]{}, new byte[]{}));
                    item.headline = jo.optString(ByteDecoder.decode(new byte[]{}, new byte[]{}));
                    item.dismissible = jo.optBoolean(ByteDecoder.decode(new byte[]{}, new byte[]{}), true);

                    final String language = settings.getResources().getConfiguration().locale.getLanguage();
                    translations = jo.optJSONArray(ByteDecoder.decode(new byte[]{}, new byte[]{}));
                    if (null != translations && translations.length() != 0)
                    {
                        JSONObject translation = translations.getJSONObject(0);
                        for (int k = 0; k < translations.length(); k++)
                        {
                            JSONObject tzStrings = translations.getJSONObject(k);
                            String tz = tzStrings.optString(ByteDecoder.decode(new byte[]{}, new byte[]{}));

                            //an entry matching the fallback value is used unless one matches the device language
                            if (tz.equalsIgnoreCase(ByteDecoder.decode(new byte[]{}, new byte[]{}))
                            )
                            {
                                translation = tzStrings;
                            }
                            if (tz.equalsIgnoreCase(language))
                            {
                                translation = tzStrings;
                                break;
                            }
                        }
                        translation.optString(ByteDecoder.decode(new byte[]{}, new byte[]{}));
                        item.extras.titleText = translation.optString(ByteDecoder.decode(new byte[]{}, new byte[]{}));
                        item.extras.bodyText = translation.optString(ByteDecoder.decode(new byte[]{}, new byte[]{}));
                        item.extras.urlText = translation.optString(ByteDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    if (!TextUtils.isEmpty(item.callToAction))
                    {
                        result.add(item);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                byte[] bytes = {};
                byte[] mask = {};
                int i = 0;
                int k = 0;
                while (i < bytes.length)
                {
                    if (k >= 8)
                    {
                        k = 0;
                    }
                    bytes[i] ^= mask[k];
                    i++;
                    k++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
            }
        }

        return result;
    }

    /**
     * check if a file associated with a remote link is already cached in the device
     *
     * @param link for the file to check in cache
     * @return true if the file exists in the cache, false otherwise
     */
    public static boolean isCached(final String link)
    {
        try
        {
            final String fileName = ContentManager.buildCacheFileName(link);
            final String absolutePath = AdEnvironment.instance.getContext().getExternalCacheDir().getAbsolutePath();
            byte[] bytes = {};
            byte[] mask = {};
            int i = 0;
            int k = 0;
            while (i < bytes.length)
            {
                if (k >= 8)
                {
                    k = 0;
                }
                bytes[i] ^= mask[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            File wm = new File(absolutePath + File.separator + new String(bytes, charset));
            wm = new File(wm, fileName);

            return wm.exists();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * builds the cache file name from the encoded link and the ending of the last path segment of the link
     *
     * @param link to analyze
     * @return an encoded link
     */
    public static String buildCacheFileName(final String link)
    {
        final String fileName;
        final String extension;
        String[] sts;

        sts = Uri.parse(link).getPath().split(ByteDecoder.decode(new byte[]{}, new byte[]{}));
        fileName = sts[sts.length - 1];
        extension = fileName.substring(fileName.lastIndexOf(ByteDecoder.decode(new byte[]{}, new byte[]{})) + 1);

        return Base64.encodeToString(link.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ByteDecoder.decode(new byte[]{}, new byte[]{}) + extension;
    }

    /**
     * replaces the cached view of the group with a new one showing the view of the callback,
     * and schedules a timer that refreshes the shown item
     *
     * @param group    parent of the shown view
     * @param items    available to load in this view
     * @param callback to render items to use
     */
    public final void renderItems(final ViewGroup group, final List<ContentItem> items, final NativeAdCallbackResult<?> callback)
    {
        CachedView v;

        if (cachedViews.containsKey(ContentManager.ensureGroupKey(group)))
        {
            cachedViews.get(ContentManager.ensureGroupKey(group)).release();
            cachedViews.remove(ContentManager.ensureGroupKey(group));
        }

        Integer tag = CachedView.TAG;
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        v = new CachedView(0);
        v.owner = null;
        v.drawn = false;
        v.timer = null;
        v.attempts = 0;
        v.items = items;
        v.callback = callback;
        v.owner = new WeakReference<>(group);

        ByteDecoder.decode(new byte[]{}, new byte[]{});
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        Objects.toString(v.owner.get());
        if (v.isValid())
        {
            v.callback.getAdContainer();
            ByteDecoder.decode(new byte[]{}, new byte[]{});
            ByteDecoder.decode(new byte[]{}, new byte[]{});
            final VisibilityListener listener = new VisibilityListener(v, items);
            v.owner.get().getViewTreeObserver().addOnDrawListener(listener);
            CachedView.watch(v.owner.get());

            final boolean isLayout = (Object) v.callback.getAdContainer() instanceof Integer;
            final AdEnvironment environment = AdEnvironment.instance;
            View v0;
            if (isLayout)
            {
                v0 = LayoutInflater.from(environment.getContext()).inflate(((Integer) (Object) v.callback.getAdContainer()).intValue(), v.owner.get(), false);
            }
            else
            {
                v.callback.getAdContainer();
                v0 = v.callback.getAdContainer();
            }

            if (v0 != null)
            {
                //add on item clicked listener event
                v0.setOnClickListener(new ItemClickListener(v, null));
                v0.setTag(CachedView.TAG);
                v.owner.get().removeAllViews();
                if (v0.getParent() != null)
                {
                    ((ViewGroup) v0.getParent()).removeView(v0);
                }
                v.attach(v.owner.get(), v0, null);
            }
            v.callback.getClass();

            final NativeAdCallbackResult<?> cv = v.callback;
            if (items != null && !items.isEmpty())
            {
                v.attempts = 0;
                if (items.size() > 0)
                {
                    //restart the timer that refreshes the shown item
                    if (v.timer != null)
                    {
                        v.timer.cancel();
                        v.timer = null;
                    }
                    byte[] bytes = {};
                    byte[] mask = {};
                    int i = 0;
                    int k = 0;
                    while (i < bytes.length)
                    {
                        if (k >= 8)
                        {
                            k = 0;
                        }
                        bytes[i] ^= mask[k];
                        i++;
                        k++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    final String timerName = new String(bytes, charset);
                    v.timer = new Timer(timerName);
                    final RefreshTask task = new RefreshTask(v, items, cv);
                    Date d = new Date();
                    v.timer.scheduleAtFixedRate(task, d, environment.getAnalytics().timeoutMillis);
                }
            }
        }
        else
        {
            ByteDecoder.decode(new byte[]{}, new byte[]{});
            ByteDecoder.decode(new byte[]{}, new byte[]{});
        }

        cachedViews.put(ensureGroupKey(group), v);
    }

    /**
     * not supported here
     */
    @Override
    public final void bindGroup(ViewGroup group)
    {
        throw null;
    }

    /**
     * not supported here
     */
    @Override
    public final void clearGroup(ViewGroup group)
    {
        throw null;
    }

    /**
     * shows the loaded items in the group, or starts loading them when none are loaded yet
     *
     * @param group    parent the items are shown in
     * @param callback callback linked with the group
     */
    public final void loadContent(final ViewGroup group, @Nullable final ContentCallback callback)
    {
        final AdEnvironment environment = AdEnvironment.instance;
        if (!environment.isReady())
        {
            if (group != null)
            {
                group.setVisibility(View.GONE);
            }
            if (callback != null)
            {
                callback.onFailed(null);
            }
            return;
        }

        if (environment.getLoadState() == 2)
        {
            return;
        }

        NativeAdCallbackResult<?> selected;
        if (group == null)
        {
            return;
        }

        final WeakReference<ViewGroup> groupRef = new WeakReference<>(group);
        final String key = ensureGroupKey(group);
        if (group.getTag() != null)
        {
            currentKey = key;
        }

        if (!TextUtils.isEmpty(key))
        {
            callbacks.put(key, callback);
        }
        selected = null;
        if (null != callback)
        {
            selected = callback.createNativeAd(this.items);
        }
        if (null == selected)
        {
            environment.getAnalytics().getClass();
        }
        if (null == selected)
        {
            return;
        }
        /*
        There are 3 possible events here:
        1. Items are already loaded and only need to be shown
        2. A load operation is running, so nothing is done
        3. Otherwise a new load operation is started
        */
        if (null != this.items && !this.items.isEmpty() && loadState.get() == 1)
        {
            pendingRefresh = true;
            if (callbacks.get(key) != null)
            {
                AdLoadResult result = new AdLoadResult(items);

                callbacks.get(key).onLoaded(result);
                renderItems(group, items, selected);
            }
        }
        else if (loadState.get() == 0)
        {
            return;
        }
        else
        {
            loadState.set(0);

            final LoadCallback loaderCallback = new LoadCallback()
            {
                @Override
                public void onContentLoaded(final List<ContentItem> items)
                {
                    NativeAdCallbackResult<?> selected = null;

                    if (!items.isEmpty())
                    {
                        loadState.set(1);
                        ContentManager.this.items.clear();
                        ContentManager.this.items.addAll(items);

                        synchronized (this)
                        {
                            if (!TextUtils.isEmpty(key) && callbacks.get(key) != null)
                            {
                                //pass callbacks result to caller to process and show data from the loaded items
                                final AdLoadResult result = new AdLoadResult(items);
                                final long callStart = System.currentTimeMillis();
                                callbacks.get(key).onLoaded(result);

                                final NativeAdCallbackResult<?> cached = callbacks.get(key).createNativeAd(items);
                                if (cached == null)
                                {
                                    AdEnvironment.instance.getAnalytics().getClass();
                                }
                                else
                                {
                                    selected = cached;
                                }

                                if (selected != null)
                                {
                                    final String tag = logTag;
                                    byte[] bytes = {};
                                    byte[] mask = {};
                                    int i = 0;
                                    int k = 0;
                                    while (i < bytes.length)
                                    {
                                        if (k >= 8)
                                        {
                                            k = 0;
                                        }
                                        bytes[i] ^= mask[k];
                                        i++;
                                        k++;
                                    }
                                    Charset charset = StandardCharsets.UTF_8;
                                    new String(bytes, charset);
                                    renderItems((ViewGroup) groupRef.get(), ContentManager.this.items, selected);
                                }
                            }
                        }
                    }
                    else
                    {
                        loadState.set(2);
                        synchronized (this)
                        {
                            if (!TextUtils.isEmpty(key) && callbacks.get(key) != null)
                            {
                                callbacks.get(key).onFailed(null);
                            }
                        }
                    }
                }

                @Override
                public void onNoContent()
                {
                    loadState.set(2);

                    synchronized (this)
                    {
                        if (!TextUtils.isEmpty(key) && callbacks.get(key) != null)
                        {
                            callbacks.get(key).onFailed(null);
                        }
                    }
                }
            };
            final LifecycleApplication settings = environment.getSettings();

            TaskScheduler.getInstance().execute(new BackgroundTask(this, settings, loaderCallback));
        }
    }
}
