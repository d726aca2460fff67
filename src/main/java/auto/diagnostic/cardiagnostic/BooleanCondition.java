/*
 * Single-method contract: implementers report through isSatisfied whether their condition
 * currently holds.
 */
package auto.diagnostic.cardiagnostic;

public abstract interface BooleanCondition
{
  public abstract boolean isSatisfied();
}
