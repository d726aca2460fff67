package auto.diagnostic.cardiagnostic;

/**
 * Holder of the SentinelOne instance.
 */
final class SentinelOneHolder
{
	/**
	 * Created once, when the JVM initializes this holder class on first access.
	 */
	public static final SentinelOne INSTANCE = new SentinelOne();
}
