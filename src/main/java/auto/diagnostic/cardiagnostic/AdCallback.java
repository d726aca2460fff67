package auto.diagnostic.cardiagnostic;

/**
 * Marker type for ad callbacks.
 */
public interface AdCallback
{
}
