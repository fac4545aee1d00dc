package com.aspose.ms.System;

/**
 * Console under the short name that 001's engines call it by: its two writers, each writing a line
 * through the {@link Console.Writer} it stands for.
 */
public class m
{
	private final Console.Writer writer;

	private m(Console.Writer writer)
	{
		this.writer = writer;
	}

	/** Console.Error. */
	public static m a()
	{
		return new m(Console.getError());
	}

	/** Console.Out. */
	public static m b()
	{
		return new m(Console.getOut());
	}

	/** WriteLine(value). */
	public void b(Object value)
	{
		writer.writeLine(value);
	}
}
