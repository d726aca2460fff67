/*
 * Declares a final class with no fields, constructors or methods.
 */
package auto.diagnostic.cardiagnostic;

public final class Constants
{
}
