/*
 * Checked exception that carries a message, a numeric code read back through getCode, and the
 * LaunchFlow it belongs to.
 */
package auto.diagnostic.cardiagnostic;

public final class LaunchException
	extends Exception
{
	final LaunchFlow	owner;
	private int			code = 0;
	
	public LaunchException(LaunchFlow flow,
						   String message,
						   int code)
	{
		super(message);
		owner = flow;
		this.code = code;
	}
	
	public final int getCode()
	{
		return code;
	}
}
