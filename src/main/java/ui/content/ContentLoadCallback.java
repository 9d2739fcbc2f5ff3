/*
 * Reacts to the result of a ContentManager load by updating the owner's shared state. loadState
 * becomes 1 when items arrive and 2 when none do, items is replaced with the new list, and a
 * failure is passed to the callback registered under currentKey. When the network is up, the
 * headline and body strings that ContentManager.isCached does not report as cached become
 * activeKeys. These are then handed to a FileDownloadTask on the TaskScheduler.
 */
package ui.content;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.loader.AdEnvironment;
import app.device.ConnectivityUtil;
import scheduler.TaskScheduler;

public final class ContentLoadCallback implements ContentManager.LoadCallback {
    public final ContentManager owner;

    public ContentLoadCallback(ContentManager adLoader) {
        this.owner = adLoader;
    }

    @Override
    public final void onNoContent() {
        this.owner.loadState.set(2);
        synchronized (this) {
            // Skips notification when there is no current key or no callback is registered for it.
            if (!TextUtils.isEmpty(this.owner.currentKey) && this.owner.callbacks.get(this.owner.currentKey) != null) {
                this.owner.callbacks.get(this.owner.currentKey).onFailed(null);
            }
        }
    }

    @Override
    public final void onContentLoaded(List<ContentItem> cachedAdList) {
        if (!cachedAdList.isEmpty()) {
            this.owner.loadState.set(1);
            // Clears before adding, so items holds only this load's entries and no mix with an
            // earlier load.
            this.owner.items.clear();
            this.owner.items.addAll(cachedAdList);
            synchronized (this) {
                System.currentTimeMillis();
            }
            // Without a network no download is attempted, and the items stay loaded with state 1.
            if (ConnectivityUtil.isNetworkAvailable(AdEnvironment.instance.getContext())) {
                boolean allCached = false;
                // Collect the non-empty headline and body links of every item
                ArrayList<String> adLinkList;
                if (cachedAdList.isEmpty()) {
                    adLinkList = null;
                } else {
                    adLinkList = new ArrayList<>();
                    for (ContentItem item : cachedAdList) {
                        if (!TextUtils.isEmpty(item.headline)) {
                            adLinkList.add(item.headline);
                        }
                        if (!TextUtils.isEmpty(item.body)) {
                            adLinkList.add(item.body);
                        }
                    }
                }
                if (adLinkList != null) {
                    try {
                        if (!adLinkList.isEmpty()) {
                            this.owner.activeKeys.clear();
                            Iterator it = adLinkList.iterator();
                            int cachedCount = 0;
                            while (it.hasNext()) {
                                String adHtml = (String) it.next();
                                if (ContentManager.isCached(adHtml)) {
                                    cachedCount++;
                                } else {
                                    this.owner.activeKeys.add(adHtml);
                                }
                            }
                            // Example: a cached headline h and an uncached body b give cachedCount
                            // 1 of 2 and activeKeys [b], so a download is scheduled. If both were
                            // cached, the method would return with no download.
                            if (cachedCount == adLinkList.size()) {
                                allCached = true;
                            }
                            if (allCached) {
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ContentManager adLoader = this.owner;
                if (adLoader.activeKeys != null && !adLoader.activeKeys.isEmpty()) {
                    // The task gets the owner's activeKeys collection itself, not a copy.
                    TaskScheduler.getInstance().execute(new FileDownloadTask(adLoader, adLoader.activeKeys));
                }
                return;
            }
            return;
        }
        // Reached only for an empty list, which ends in state 2 like onNoContent but notifies no
        // callback.
        String logTag = this.owner.logTag;
        // XOR-decode with a repeating 8-byte key; the result is unused
        byte[] messageData = {};
        byte[] messageKey = {};
        int index = 0;
        int keyIndex = 0;
        while (index < messageData.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            messageData[index] ^= messageKey[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(messageData, charset);
        this.owner.loadState.set(2);
    }
}
