package com.aspose.ms.System.Threading;

/**
 * Timeout values for waits and timers.
 */
public final class Timeout
{
	/**
	 * Waits without end.
	 */
	public static final int Infinite = -1;

	private Timeout()
	{
	}
}
