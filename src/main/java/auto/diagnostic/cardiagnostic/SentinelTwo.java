package auto.diagnostic.cardiagnostic;

/**
 * Singleton whose only instance is
 * held by SentinelTwoHolder.
 */
public final class SentinelTwo
{
	private SentinelTwo()
	{
	}

	/**
	 * The package-private overload lets the holder build the instance while the private
	 * constructor stays closed.
	 */
	SentinelTwo(byte unused)
	{
		this();
	}
}
