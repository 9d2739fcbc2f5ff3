/*
 * Adds two AbstractAdLoader hooks on top of the loader. reportAdEvent sends one Firebase Analytics
 * event with a label, a shortened ad id and a value, but only when reporting is enabled and every
 * input is present. getRequestTimeout derives a load timeout from the shared SdkConfig, optionally
 * refreshed from Firebase Remote Config, and scales it by a backoff factor per retry. Both read
 * process-wide singletons rather than state of their own.
 */
package ads.overlay;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ads.loader.AbstractAdLoader;
import ads.loader.AdBooleanConfig;
import ads.loader.AdContent;
import ads.loader.AdEnvironment;
import ads.loader.AdLoadInfo;
import ads.loader.AdLoaderCallback;
import ads.loader.AdRequestOptions;
import ads.loader.BuiltAdRequest;
import ads.loader.AdStateTracker;
import ads.settings.SdkConfig;
import codec.ByteDecoder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import util.StringUtils;

public abstract class AnalyticsReporter<A extends AdContent, I extends AdContent, LC extends AdRequestOptions, LCB extends AdLoaderCallback<I>, IC extends AdBooleanConfig>
                                                                     extends AbstractAdLoader<A, I, LCB, LC, IC> {

    public AnalyticsReporter() {
    }

    @Override
    public final void reportAdEvent(Context context, AdStateTracker adStateTracker, String label, String value) {
        // Returns quietly when the global enabled flag is off.
        if (!ads.AdManager.instance.enabled.get())
        {
            return;
        }

        // All five inputs must be present; any null or empty one drops the event silently.
        if (context != null && adStateTracker != null && !TextUtils.isEmpty(label) && !TextUtils.isEmpty(adStateTracker.getMessage()) && !TextUtils.isEmpty(value))
        {
            HashMap map = new HashMap();
            // Three entries under keys produced by ByteDecoder carry the label, the ad id and the
            // value.
            map.put(ByteDecoder.decode(new byte[]{}, new byte[]{}), label);

            String adId = adStateTracker.getMessage();

            // Only the last five characters are sent, so "abcdefgh" becomes "defgh"; ids of five
            // or fewer characters are kept whole.
            if (adId.length() > 5)
            {
                adId = adId.substring(adId.length() - 5);
            }

            map.put(ByteDecoder.decode(new byte[]{}, new byte[]{}), adId);
            map.put(ByteDecoder.decode(new byte[]{}, new byte[]{}), value);

            // the holder is created once, before the first event is sent
            synchronized (InstanceHolder.class)
            {
                if (InstanceHolder.instance == null)
                {
                    InstanceHolder.instance = new InstanceHolder();
                }
            }

            // An empty event name means nothing is logged.
            String eventName = ByteDecoder.decode(new byte[]{}, new byte[]{});

            if (!TextUtils.isEmpty(eventName))
            {
                try
                {
                    // All three map values are Strings, so they take the String branch. String is
                    // tested before CharSequence, and ArrayList before Serializable, so each value
                    // gets the most specific putter.
                    Bundle bundle = new Bundle();

                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
                    {
                        String key = (String) entry.getKey();
                        Object entryValue = entry.getValue();

                        if (entryValue instanceof Byte)
                        {
                            bundle.putByte(key, (Byte) entryValue);
                            continue;
                        }

                        if (entryValue instanceof String)
                        {
                            bundle.putString(key, (String) entryValue);
                            continue;
                        }

                        if (entryValue instanceof Character)
                        {
                            bundle.putChar(key, (Character) entryValue);
                            continue;
                        }

                        if (entryValue instanceof Short)
                        {
                            bundle.putShort(key, (Short) entryValue);
                            continue;
                        }

                        if (entryValue instanceof Float)
                        {
                            bundle.putFloat(key, (Float) entryValue);
                            continue;
                        }

                        if (entryValue instanceof CharSequence)
                        {
                            bundle.putCharSequence(key, (CharSequence) entryValue);
                            continue;
                        }

                        if (entryValue instanceof Parcelable)
                        {
                            bundle.putParcelable(key, (Parcelable) entryValue);
                            continue;
                        }

                        if (entryValue instanceof Parcelable[])
                        {
                            bundle.putParcelableArray(key, (Parcelable[]) entryValue);
                            continue;
                        }

                        if (entryValue instanceof ArrayList)
                        {
                            // Bundle writes this as a parcelable list, so its elements must be
                            // Parcelable.
                            bundle.putParcelableArrayList(key, (ArrayList) entryValue);
                            continue;
                        }

                        if (entryValue instanceof SparseArray)
                        {
                            bundle.putSparseParcelableArray(key, (SparseArray) entryValue);
                            continue;
                        }

                        // Values matching no branch are left out of the bundle.
                        if (entryValue instanceof Serializable)
                        {
                            bundle.putSerializable(key, (Serializable) entryValue);
                        }
                    }

                    FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
                }
                catch (Throwable e)
                {
                    // Any Throwable is printed and swallowed, so reporting never passes an error
                    // to the caller.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final long getRequestTimeout(AdStateTracker adStateTracker) throws NullPointerException {
        BuiltAdRequest request = AdEnvironment.instance.getAdRequest();

        if (request != null)
        {
            SdkConfig config = (SdkConfig) request;
            String key = config.timeoutKey;

            // A valid key overwrites baseTimeout on the shared config object, so the remote value
            // also stays for later calls.
            if (StringUtils.isValid(key))
            {
                config.baseTimeout = FirebaseRemoteConfig.getInstance().getLong(key);
            }

            // Example: baseTimeout 10000, backoffFactor 2.0 and retryCount 3 give 10000 × 2³ =
            // 80000.
            long adValue = config.baseTimeout;
            double factor = config.backoffFactor;
            int retries = 0;
            // Missing load info means zero retries, which returns the plain base timeout.
            AdLoadInfo loadInfo = adStateTracker.getInfo(1);

            if (loadInfo != null)
            {
                retries = loadInfo.retryCount;
            }

            // the base timeout grows by the factor for every retry
            return (long) (adValue * Math.pow(factor, retries));
        }
        else
        {
            // unmask the stored text
            byte[] bytes = {};
            byte[] mask = {};
            int length = bytes.length;
            int maskLength = mask.length;
            int index = 0;
            int maskIndex = 0;

            while (index < length)
            {
                if (maskIndex >= maskLength)
                {
                    maskIndex = 0;
                }

                bytes[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }

            Charset charset = StandardCharsets.UTF_8;
            String message = new String(bytes, charset);
            // Without an ad request config the method throws instead of returning a default
            // timeout.
            throw new NullPointerException(message);
        }
    }
}
