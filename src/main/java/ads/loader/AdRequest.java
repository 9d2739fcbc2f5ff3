package ads.loader;

public abstract class AdRequest {
    public AdStateTracker request = null;

    public String name = null;
}
