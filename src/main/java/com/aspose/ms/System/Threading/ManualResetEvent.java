package com.aspose.ms.System.Threading;

/**
 * An event that stays signaled, releasing every waiter, until reset is called.
 */
public final class ManualResetEvent extends EventWaitHandle
{
	public ManualResetEvent(boolean initialState)
	{
		super(initialState, EventResetMode.ManualReset);
	}
}
