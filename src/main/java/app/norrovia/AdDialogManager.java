/*
 * Decides whether to show a configurable dialog over an activity, and shows it, based on the
 * installed app's version code and a remote AppConfig. shouldShowDialog compares the package
 * versionCode with config.targetVersions, read as a list, an upper bound or space-separated codes,
 * or with minVersionCode when that string is empty. showDialog builds a Material dialog whose text
 * comes from RemoteConfigLoader. dismissDialog and the abort paths clear the showing flag. The
 * shared INSTANCE holds the config, the current dialog, the showing flag and the cleanup hook,
 * which the callback and task classes read and change between calls.
 */
package app.norrovia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callbacks.GeolocationClickListener;
import app.lifecycle.ActivityLifecycleListener;
import app.lifecycle.AdLoadListener;
import app.lifecycle.LifecycleApplication;
import codec.ByteDecoder;

public final class AdDialogManager {

    /**
     * Counts show requests; DialogResetTask increments it each time it calls showDialog.
     */
    public int retry = 0;

    /**
     * The callbacks and tasks check this flag before doing any work. Every abort path here and in
     * the tasks sets it back to false so a later request can proceed.
     */
    public final AtomicBoolean showing = new AtomicBoolean(false);

    /**
     * One-shot hook: each abort path runs it, then sets the field to null so it cannot run twice.
     */
    public Cleanup cleanup = null;
    public ActivityLifecycleListener bannerLoader = null;
    public AdLoadListener nativeLoader = null;

    /**
     * Held weakly so the manager does not keep a finished activity alive. DialogResetTask reads it
     * and may find it cleared.
     */
    public WeakReference<Activity> activityRef = null;
    public Dialog dialog = null;

    public AppConfig config = null;

    public DialogCallback callback;

    public static final AdDialogManager INSTANCE = new AdDialogManager();

    /**
     * Returns the first pattern match in s as an int. Empty input, no match, or a match that
     * Integer.parseInt rejects (for example, a value too large for int) all return -1, which
     * callers treat as "no version" and skip.
     */
    public static int parseVersionCode(String s) {
        if (TextUtils.isEmpty(s)) return -1;
        // decodes the obfuscated pattern
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        // XORs each data byte with the key, cycling through the key every 8 bytes; k wraps at 8,
        // not at key.length.
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Matcher m = Pattern.compile(new String(data, StandardCharsets.UTF_8)).matcher(s);
        if (m.find()) {
            try {
                return Integer.parseInt(m.group());
            } catch (Exception ignored) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Returns false unless there is an enabled config and a non-null context. The installed
     * versionCode is then tested by the first rule whose markers appear in targetVersions: an
     * exact match in a split list, an upper bound, or an exact match among space-separated codes.
     * When the string is empty, the test is versionCode below minVersionCode; for example,
     * minVersionCode 50 with an installed 42 gives true.
     */
    public static boolean shouldShowDialog(AdDialogManager manager, LifecycleApplication context) {
        AppConfig config = manager.config;
        if (config == null || !config.enabled || context == null) return false;
        try {
            WeakReference<LifecycleApplication> ctx = new WeakReference<>(context);
            PackageInfo packageInfo = ((Context) ctx.get()).getPackageManager()
                    .getPackageInfo(((Context) ctx.get()).getPackageName(), 0);
            if (packageInfo != null) {
                int versionCode = packageInfo.versionCode;
                ByteDecoder.decode(new byte[]{}, new byte[]{});
                String versionString = manager.config.targetVersions;
                if (!TextUtils.isEmpty(versionString)) {
                    if (versionString.contains(ByteDecoder.decode(new byte[]{}, new byte[]{}))) {
                        ByteDecoder.decode(new byte[]{}, new byte[]{});
                        String[] split = versionString.trim().split(ByteDecoder.decode(new byte[]{}, new byte[]{}));
                        for (String s : split) {
                            int parsed = parseVersionCode(s);
                            // Any single matching code shows the dialog; parts that parse to -1
                            // are skipped.
                            if (parsed != -1 && versionCode == parsed) return true;
                        }
                    } else if
                    (versionString.contains(ByteDecoder.decode(new byte[]{}, new byte[]{})) ||
                            versionString.contains(ByteDecoder.decode(new byte[]{}, new byte[]{}))) {
                        ByteDecoder.decode(new byte[]{}, new byte[]{});
                        // The inclusive flag chooses both the separator used for splitting and the
                        // comparison: with parsed 40 and installed 40, the inclusive form gives
                        // true and the exclusive form gives false.
                        boolean inclusive = versionString.contains(ByteDecoder.decode(new byte[]{}, new byte[]{}));
                        String[] split = versionString.trim().split(inclusive ? ByteDecoder.decode(new byte[]{}, new byte[]{}) : ByteDecoder.decode(new byte[]{}, new byte[]{}));
                        for (String s : split) {
                            int parsed = parseVersionCode(s);
                            if (parsed != -1 && (inclusive ? versionCode <= parsed : versionCode < parsed)) {
                                ByteDecoder.decode(new byte[]{}, new byte[]{});
                                return true;
                            }
                        }
                    } else {
                        ByteDecoder.decode(new byte[]{}, new byte[]{});
                        // Not trimmed, so leading or repeated spaces produce empty parts;
                        // parseVersionCode maps them to -1 and they are skipped.
                        String[] split = versionString.split(" ");
                        for (String s : split) {
                            int parsed = parseVersionCode(s);
                            if (parsed != -1 && versionCode == parsed) return true;
                        }
                    }
                } else {
                    ByteDecoder.decode(new byte[]{}, new byte[]{});
                    if (versionCode < manager.config.minVersionCode) return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * If the activity is null, destroyed, finishing or restricted, the method runs the abort path
     * (callback touch, cleanup, flag reset) and shows nothing. Otherwise each text comes from
     * getLocalizedEntry, falling back to getString when no entry matches.
     */
    public final void showDialog(Activity activity) {
        // decodes an obfuscated string whose value is not used
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        new String(data, StandardCharsets.UTF_8);
        if (activity == null ||
                activity.isDestroyed() ||
                activity.isFinishing() ||
                activity.isRestricted()) {
            cleanupResources();
            if (cleanup != null) {
                cleanup.execute();
            }
            cleanup = null;
            showing.set(false);
            return;
        }
        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(activity);
        // A forced dialog cannot be cancelled and gets no negative button, so the positive button
        // is the only way out.
        builder.setCancelable(!isForced());
        RemoteConfigLoader loader = RemoteConfigLoader.getInstance();
        LocalizedEntry entry = loader.getLocalizedEntry(activity);
        builder.setTitle(
                entry != null ? entry.title : getString()
        );
        LocalizedEntry messageEntry = loader.getLocalizedEntry(activity);
        builder.setMessage(
                messageEntry != null ? messageEntry.message : getString()
        );
        LocalizedEntry positiveEntry = loader.getLocalizedEntry(activity);
        builder.setPositiveButton(
                positiveEntry != null ? positiveEntry.positive : getString(),
                new PositiveButtonListener(this, activity));
        if (!isForced()) {
            LocalizedEntry negativeEntry = loader.getLocalizedEntry(activity);
            builder.setNegativeButton(
                    negativeEntry != null ? negativeEntry.negative : getString(),
                    new GeolocationClickListener(1, this, activity));
        }
        // Any dialog still on screen is dismissed before the field is replaced, so the manager
        // never holds two dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = builder.create();
        // The listeners are attached before show(), so the show listener fires for this dialog.
        dialog.setOnDismissListener(
                new DialogDismissListener(this)
        );
        dialog.setOnShowListener(
                new DialogShowListener(this)
        );
        dialog.setCancelable(!isForced());
        dialog.setCanceledOnTouchOutside(!isForced());
        dialog.show();
        // AlertDialog buttons exist only after show() has created the dialog's views, so they are
        // styled here and null-checked.
        TextView positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setAllCaps(false);
        }
        TextView negativeButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setAllCaps(false);
        }
    }

    // text used when no localized entry is available
    private String getString() {
        DialogCallback callback = this.callback;
        if (callback != null) {
            callback.listener.getClass();
        }
        return "";
    }

    /**
     * Ends with showing set to false on every path, including when an exception is caught. For an
     * unusable activity, the dialog is left as it is.
     */
    public final void dismissDialog(Activity activity) {
        try {
            if (activity == null ||
                    activity.isDestroyed() ||
                    activity.isFinishing() ||
                    activity.isRestricted()) {
                showing.set(false);
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showing.set(false);
    }

    public final void cleanupResources() {
        DialogCallback callback = this.callback;
        if (callback == null) {
            return;
        }
        // fails when no listener is set
        callback.listener.getClass();
    }

    /**
     * Returns true only when a config is present, enabled, and marked forced.
     */
    public final boolean isForced() {
        if (config != null) {
            if (config.enabled) {
                return config.forced;
            }
        }
        return false;
    }

}
