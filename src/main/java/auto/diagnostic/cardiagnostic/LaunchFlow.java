package auto.diagnostic.cardiagnostic;

/**
 * A launch that can be run, now or once an ad has been shown.
 */
public interface LaunchFlow
{
	/**
	 * Performs the launch. WebPageLifecycle.start runs it immediately.
	 */
	public void run();
}
