package auto.diagnostic.cardiagnostic;

/**
 * Tells whether a menu item is to be shown.
 */
public interface ActionVisibility
{
	/**
	 * True shows the item; false hides it.
	 */
	public boolean isVisible();
}
