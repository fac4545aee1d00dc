package com.aspose.html.render;

import java.util.logging.Logger;

/** A message of the render, written to the render log when it is made. */
public class LogEntry
{
	private static final Logger LOG = Logger.getLogger(LogEntry.class.getName());

	public LogEntry(String message)
	{
		LOG.fine(message);
	}
}
