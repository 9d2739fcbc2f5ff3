package app.norrovia;

import java.util.ArrayList;
import java.util.List;

/**
 * The update-dialog configuration: whether it is on and forced, which versions it targets
 * (targetVersions, else every version below minVersionCode), and its texts per language, Base64
 * encoded when encoded is set.
 */
public final class AppConfig {
    public boolean enabled;
    public boolean forced;
    public String targetVersions;
    public int minVersionCode;
    public boolean encoded;
    public List<LocalizedEntry> entries = new ArrayList<>();
}
