/*
 * Reaches the hidden WindowManagerGlobal singleton by reflection and copies one of its private
 * list fields. rootViews and layoutParams differ only in the field name they pass to read. Reading
 * under a lock on that instance gives each caller a copy made while the window manager is not
 * changing the list, so later window changes do not show in it.
 */
package windows;

import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the process's window root views and their layout params, in the window manager's order
 * (bottom to top), read from the framework's WindowManagerGlobal. Both lists are empty when the
 * framework does not expose them.
 */
public final class WindowInspector {
    private WindowInspector() {
    }

    public static ArrayList<View> rootViews() {
        return read("mViews");
    }

    public static ArrayList<WindowManager.LayoutParams> layoutParams() {
        return read("mParams");
    }

    @SuppressWarnings("unchecked")
    private static <T> ArrayList<T> read(String fieldName) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field field = global.getDeclaredField(fieldName);
            field.setAccessible(true);
            synchronized (instance) {
                Object value = field.get(instance);
                // Elements are not checked against T, and a field value that is not a List gives
                // an empty list.
                return value instanceof List ? new ArrayList<>((List<T>) value) : new ArrayList<>();
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
