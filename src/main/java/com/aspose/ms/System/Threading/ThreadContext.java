package com.aspose.ms.System.Threading;

/** Thread's current thread under the name 001's PDF settings reader uses. */
public final class ThreadContext
{
	private ThreadContext()
	{
	}

	/** Thread.CurrentThread. */
	public static Thread getCurrent()
	{
		return Thread.getCurrentThread();
	}
}
