/*
 * Options request whose constructor sets the tracker and the initial clicked flag, while shown
 * stays false.
 */
package ads.loader;

public class ImmediateAdRequest extends AdRequestOptions {
    public ImmediateAdRequest(AdStateTracker request,
                              boolean isClickDefault) {
        this.tracker = request;
        this.clicked = isClickDefault;
    }
}
