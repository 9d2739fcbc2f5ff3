package adtypes;

/**
 * What AdEnvironmentProvider.getAdHandle hands out; the environment has none.
 */
public interface AdHandle {
}
