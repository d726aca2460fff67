/*
 * Two public static counters starting at zero, plus isEnabled, which always returns false.
 */
package auto.diagnostic.cardiagnostic;

public final class SharedCounters
{
  public static int firstCount = 0;
  public static int secondCount = 0;

  public static boolean isEnabled() {
    return false;
  }
}
