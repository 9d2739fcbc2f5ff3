package mediation;

/**
 * What AdEnvironmentProvider.getMediationInfo hands out; the environment has none.
 */
public interface MediationInfo {
}
