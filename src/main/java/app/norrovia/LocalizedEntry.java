package app.norrovia;

/**
 * The update dialog's texts in one language.
 */
public final class LocalizedEntry {
    public String language;
    public String title;
    public String message;
    public String positive;
    public String negative;
}
