package com.aspose.g;

import java.util.ArrayList;
import java.util.List;

/**
 * The font engine's context: where the errors that reading goes on past are reported.
 */
public class FontEngineContext
{
	private static final FontEngineContext current = new FontEngineContext();
	private final Options options = new Options();

	public static FontEngineContext a()
	{
		return current;
	}

	public Options b()
	{
		return options;
	}

	public static class Options
	{
		private final Warnings warnings = new Warnings();

		public Warnings a()
		{
			return warnings;
		}
	}

	/** The errors reported. */
	public static class Warnings
	{
		private final List<Exception> errors = new ArrayList<Exception>();

		public synchronized void a(Exception error)
		{
			errors.add(error);
		}

		public synchronized List<Exception> getErrors()
		{
			return new ArrayList<Exception>(errors);
		}
	}
}
