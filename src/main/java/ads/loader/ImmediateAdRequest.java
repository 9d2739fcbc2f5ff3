package ads.loader;

public class ImmediateAdRequest extends AdRequestOptions {
    public ImmediateAdRequest(AdStateTracker request,
                              boolean isClickDefault) {
        this.request = request;
        this.clicked = isClickDefault;
    }
}
