package auto.diagnostic.cardiagnostic;

/**
 * Holder of the SentinelTwo instance.
 */
final class SentinelTwoHolder
{
	/**
	 * Created once, when the JVM initializes this holder class on first access.
	 */
	public static final SentinelTwo INSTANCE = new SentinelTwo();
}
