/*
 * Five timing constants; the code here gives them no values or behaviour of their own.
 */
package auto.diagnostic.cardiagnostic;

public enum ActionTiming
{
  RUN_BEFORE_SHOWING, RUN_AFTER_SHOWING, RUN_ON_CLOSED, RUN_ON_CLOSED_OR_FAILED, HANDLED_BY_SUBCLASS;
}
