package auto.diagnostic.cardiagnostic;

/** Helper flag class for View display methods. */
public enum SlideDirection
{
	/**
	 * NONE leaves the view in place; DOWN and UP name the slide direction.
	 */
	NONE, DOWN, UP;
}
