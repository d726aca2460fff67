package auto.diagnostic.cardiagnostic;

/**
 * Singleton whose only instance is
 * held by SentinelOneHolder.
 */
public final class SentinelOne
{
	/**
	 * Package-private, so that the holder can build the instance.
	 */
	SentinelOne()
	{
	}
}
