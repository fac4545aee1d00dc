package com.aspose.ms.System.Diagnostics;

/**
 * A thread of a process, known by its id.
 */
public class ProcessThread
{
	private final int id;

	public ProcessThread(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}
}
