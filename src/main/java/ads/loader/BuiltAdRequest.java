package ads.loader;

/**
 * What an AdRequestBuilder builds: the ad configuration of the app.
 */
public interface BuiltAdRequest {
}
