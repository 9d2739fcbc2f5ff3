package c6;

/**
 * The app's filter for app-open ads; the app adds no rule beyond the excluded activities.
 */
public final class AppOpenFilter {
}
