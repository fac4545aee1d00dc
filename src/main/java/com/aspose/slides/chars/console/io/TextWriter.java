/*
 * Base for character writers in which each value overload is reduced to text and passed down one
 * chain: the value becomes a String, the String a char array, the array a range, and the range is
 * written one char at a time through write(char). The base write(char) does nothing, so a subclass
 * must override it, or a wider overload, for output to go anywhere. The writeLine overloads write
 * their value and then the newLine chars through the same chain. synchronizedWriter and
 * createSynchronized wrap a writer in SynchronizedTextWriter.
 */
package com.aspose.slides.chars.console.io;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.GC;
import com.aspose.ms.System.Environment;
import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Text.Encoding;

import java.math.BigDecimal;

public abstract class TextWriter implements IDisposable
{
	/**
	 * Kept as a char array so writeLine can pass it straight to write(char[]); it starts as the
	 * platform line separator from Environment.newLine.
	 */
	protected char[] newLine = StringHelper.toCharArray(Environment.newLine);
	
	/**
	 * Set only by the provider constructor, and null when the no-argument constructor is used.
	 */
	IFormatProvider formatProvider;
	
	public static TextWriter NULL_WRITER = new NullTextWriter();
	
	protected TextWriter()
	{
	}
	
	protected TextWriter(IFormatProvider formatProvider)
	{
		this.formatProvider = formatProvider;
	}
	
	public abstract Encoding getEncoding();
	
	public IFormatProvider getFormatProvider()
	{
		return formatProvider;
	}
	
	public String getNewLine()
	{
		return StringHelper.newString(newLine);
	}
	
	public void setNewLine(String value)
	{
		if (value == null)
		{
			// A null value restores the platform default instead of being stored.
			value = Environment.newLine;
		}
		newLine = StringHelper.toCharArray(value);
	}
	
	public void close()
	{
		dispose(true);
	}
	
	protected void dispose(boolean disposing)
	{
		if (disposing)
		{
			GC.suppressFinalize(this);
		}
	}
	
	public void dispose()
	{
		dispose(true);
		GC.suppressFinalize(this);
	}
	
	public void flush()
	{
	}
	
	public void write(boolean value)
	{
		write(Boolean.toString(value));
	}
	
	public void write(char value)
	{
	}
	
	public void write(char[] buffer)
	{
		if (buffer == null)
		{
			// A null array writes nothing, whereas the range overload throws for null.
			return;
		}
		write(buffer, 0, buffer.length);
	}
	
	public void write(BigDecimal value)
	{
		write(value.toString());
	}
	
	public void write(double value)
	{
		write(Double.toString(value));
	}
	
	public void write(int value)
	{
		write(Integer.toString(value));
	}
	
	public void write(long value)
	{
		write(Long.toString(value));
	}
	
	public void write(Object value)
	{
		// A null object writes nothing, so writeLine(Object) with null emits only the newline.
		if (value != null)
		{
			write(value.toString());
		}
	}
	
	public void write(float value)
	{
		write(Float.toString(value));
	}
	
	public void write(String value)
	{
		if (value != null)
		{
			write(StringHelper.toCharArray(value));
		}
	}
	
	public void write(String format, Object arg0)
	{
		// Formatting is done by StringHelper.format, and formatProvider is not passed to it.
		write(StringHelper.format(format, new Object[]
		{ arg0 }));
	}
	
	public void write(String format, Object[] arg)
	{
		write(StringHelper.format(format, arg));
	}
	
	public void write(char[] buffer, int index, int count)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}
		// index may equal the length only when count is 0. The count test is written as index >
		// length - count so index + count can't overflow; with length 5, index 3 and count 3, 3 >
		// 2 and it throws.
		if (index < 0 || index > buffer.length)
		{
			throw new ArgumentOutOfRangeException("index");
		}
		if (count < 0 || index > buffer.length - count)
		{
			throw new ArgumentOutOfRangeException("count");
		}
		while (count > 0)
		{
			// Each char goes to write(char), so a subclass that overrides only that method
			// receives all text, newlines included.
			write(buffer[index]);
			count--;
			index++;
		}
	}
	
	public void write(String format, Object arg0, Object arg1)
	{
		write(StringHelper.format(format, new Object[]
		{ arg0, arg1 }));
	}
	
	public void write(String format, Object arg0, Object arg1, Object arg2)
	{
		write(StringHelper.format(format, new Object[]
		{ arg0, arg1, arg2 }));
	}
	
	public void writeLine()
	{
		write(newLine);
	}
	
	public void writeLine(boolean value)
	{
		write(value);
		writeLine();
	}
	
	public void writeLine(char value)
	{
		write(value);
		writeLine();
	}
	
	public void writeLine(char[] buffer)
	{
		write(buffer);
		writeLine();
	}
	
	public void writeLine(BigDecimal value)
	{
		write(value);
		writeLine();
	}
	
	public void writeLine(double value)
	{
		write(value);
		writeLine();
	}
	
	public void writeLine(int value)
	{
		write(value);
		writeLine();
	}
	
	public void writeLine(long value)
	{
		write(value);
		writeLine();
	}
	
	public void writeLine(Object value)
	{
		write(value);
		writeLine();
	}
	
	public void writeLine(float value)
	{
		write(value);
		writeLine();
	}
	
	public void writeLine(String value)
	{
		write(value);
		writeLine();
	}
	
	public void writeLine(String format, Object arg0)
	{
		write(format, arg0);
		writeLine();
	}
	
	public void writeLine(String format, Object[] arg)
	{
		write(format, arg);
		writeLine();
	}
	
	public void writeLine(char[] buffer, int index, int count)
	{
		write(buffer, index, count);
		writeLine();
	}
	
	public void writeLine(String format, Object arg0, Object arg1)
	{
		write(format, arg0, arg1);
		writeLine();
	}
	
	public void writeLine(String format, Object arg0, Object arg1, Object arg2)
	{
		write(format, arg0, arg1, arg2);
		writeLine();
	}
	
	public static TextWriter synchronizedWriter(TextWriter writer)
	{
		// Passes leaveOpen false, so closing the wrapper closes the given writer.
		return createSynchronized(writer, false);
	}
	
	
	static TextWriter createSynchronized(TextWriter writer, boolean leaveOpen)
	{
		if (writer == null)
			throw new ArgumentNullException("writer is null");
		
		// An existing wrapper is returned as is, so wrapping twice doesn't add a second lock
		// layer; the leaveOpen argument is then ignored.
		if (writer instanceof SynchronizedTextWriter)
			return writer;
		
		return new SynchronizedTextWriter(writer, leaveOpen);
	}
}
