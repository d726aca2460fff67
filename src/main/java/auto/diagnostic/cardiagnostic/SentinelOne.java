package auto.diagnostic.cardiagnostic;

/**
 * Singleton whose only instance is
 * held by SentinelOneHolder.
 */
public final class SentinelOne
{
	private SentinelOne()
	{
	}

	/**
	 * The package-private overload lets the holder build the instance while the private
	 * constructor stays closed.
	 */
	SentinelOne(byte unused)
	{
		this();
	}
}
