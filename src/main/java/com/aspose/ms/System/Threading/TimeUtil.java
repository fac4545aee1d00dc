package com.aspose.ms.System.Threading;

/**
 * Small timing helpers for spin-wait loops.
 */
public final class TimeUtil
{
	private TimeUtil()
	{
	}

	/**
	 * Sleeps the current thread; an interrupt ends the sleep early and stays set on the thread.
	 */
	public static void sleep(int milliseconds)
	{
		try
		{
			java.lang.Thread.sleep(milliseconds);
		}
		catch (InterruptedException e)
		{
			java.lang.Thread.currentThread().interrupt();
		}
	}
}
