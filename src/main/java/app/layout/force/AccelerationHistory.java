/*
 * The last two accelerations recorded for one node: record moves the latest to the previous slot.
 */
package app.layout.force;

class AccelerationHistory
{
	private double latest;
	private double previous;

	void record(double acceleration)
	{
		previous = latest;
		latest = acceleration;
	}

	double getLatest()
	{
		return latest;
	}

	double getPrevious()
	{
		return previous;
	}
}
