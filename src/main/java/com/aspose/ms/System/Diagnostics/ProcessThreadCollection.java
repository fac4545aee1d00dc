/*
 * Fixed-size view of a process's threads. The constructor copies the caller's array, so later
 * changes to it do not show here, and null gives an empty collection.
 */
package com.aspose.ms.System.Diagnostics;

/**
 * The threads of a process.
 */
public class ProcessThreadCollection
{
	private final ProcessThread[] threads;

	public ProcessThreadCollection(ProcessThread[] processThreads)
	{
		threads = processThreads == null ? new ProcessThread[0] : processThreads.clone();
	}

	public int getCount()
	{
		return threads.length;
	}

	public ProcessThread get_Item(int index)
	{
		return threads[index];
	}
}
