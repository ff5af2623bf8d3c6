/*
 * A task that a timer drives: initialized once, ticked repeatedly, then finished.
 */
package app.layout;

public interface Ticker
{
	void initialize();

	void tick(long time);

	void finish();
}
