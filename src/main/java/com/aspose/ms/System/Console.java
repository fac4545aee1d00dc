/*
 * Gives two shared writers, one over System.out and one over System.err. The static write methods
 * all go to the standard-output writer; getError is the only way to reach the error stream.
 */
package com.aspose.ms.System;

import java.io.PrintStream;

/**
 * The standard output and error streams.
 */
public final class Console
{
	private static final Writer out = new Writer(System.out);
	private static final Writer error = new Writer(System.err);

	private Console()
	{
	}

	/** Writes text and lines to a print stream. */
	public static final class Writer
	{
		private final PrintStream stream;

		Writer(PrintStream stream)
		{
			this.stream = stream;
		}

		public void write(Object value)
		{
			// A null value prints nothing. Flushing after each call keeps output from the two
			// streams in the order it was written.
			stream.print(value == null ? "" : value);
			stream.flush();
		}

		public void writeLine()
		{
			stream.print(Environment.NewLine);
			stream.flush();
		}

		public void writeLine(Object value)
		{
			write(value);
			writeLine();
		}

		public void writeLine(String format, Object... args)
		{
			// The format string is filled by StringExtensions.format before the line is written.
			writeLine(StringExtensions.format(format, args));
		}
	}

	public static Writer getOut()
	{
		return out;
	}

	public static Writer getError()
	{
		return error;
	}

	public static void write(Object value)
	{
		out.write(value);
	}

	public static void writeLine()
	{
		out.writeLine();
	}

	public static void writeLine(Object value)
	{
		out.writeLine(value);
	}

	public static void writeLine(String format, Object... args)
	{
		out.writeLine(format, args);
	}
}
