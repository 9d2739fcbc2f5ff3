package formats;

/**
 * What AdEnvironmentProvider.getAdFormat hands out; the environment has none.
 */
public interface AdFormat {
}
