package app.ads.mediation;

/**
 * Base of the SDK-side wrappers that drive one mediation adapter.
 */
public abstract class MediationAdapterBase {
}
