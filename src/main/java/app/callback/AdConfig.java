/*
 * Holds five values passed together; only url has an accessor, and the rest are read through
 * public final fields.
 */
package app.callback;

public final class AdConfig
{
    public final String id;
    public final String label;
    public final String tag;
    public final String url;
    public final Integer version;

    /**
     * Argument order differs from field order, with version second.
     */
    public AdConfig(String id, Integer version, String label, String tag, String url)
    {
        this.id = id;
        this.label = label;
        this.tag = tag;
        this.url = url;
        this.version = version;
    }

    public final String getUrl()
    {
        return url;
    }
}
