package banner;

/**
 * What AdEnvironmentProvider.getBannerParams hands out; the environment has none.
 */
public interface BannerParams {
}
