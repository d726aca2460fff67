/*
 * Marker interface that extends AdCallback and adds no methods of its own.
 */
package auto.diagnostic.cardiagnostic;

public abstract interface AdEventCallback extends AdCallback
{
}
