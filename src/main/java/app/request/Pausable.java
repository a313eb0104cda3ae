/*
 * Declares a contract for objects that report whether they are active and can be stopped.
 */
package app.request;

public interface Pausable
{
	boolean isActive();

	void stop();
}
