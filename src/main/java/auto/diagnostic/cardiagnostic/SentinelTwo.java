package auto.diagnostic.cardiagnostic;

/**
 * Singleton whose only instance is
 * held by SentinelTwoHolder.
 */
public final class SentinelTwo
{
	/**
	 * Package-private, so that the holder can build the instance.
	 */
	SentinelTwo()
	{
	}
}
