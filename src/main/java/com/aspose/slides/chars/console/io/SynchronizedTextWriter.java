/*
 * Decorates another TextWriter so that each write, writeLine, flush and close call, and each
 * newline, encoding or format-provider accessor, runs inside a block synchronized on the wrapper
 * itself before forwarding to the wrapped writer. Because the monitor is the wrapper object, a
 * caller can synchronize on it to make several calls appear as one unit to other threads using the
 * same wrapper. TextWriter.createSynchronized builds instances; it rejects null and returns an
 * existing wrapper unchanged instead of nesting it.
 */
package com.aspose.slides.chars.console.io;

import com.aspose.ms.System.IFormatProvider;

import java.math.BigDecimal;

// Synchronized TextWriter
final class SynchronizedTextWriter extends TextWriter
{
	/**
	 * All output and formatting state lives in this writer. The wrapper's inherited newLine and
	 * formatProvider fields are not consulted by the members overridden here.
	 */
	private TextWriter writer;
	
	/**
	 * When true, close returns without touching the wrapped writer; TextWriter.synchronizedWriter
	 * always passes false.
	 */
	private boolean leaveOpen;
	
	public SynchronizedTextWriter(TextWriter writer)
	{
		this(writer, false);
	}
	
	public SynchronizedTextWriter(TextWriter writer, boolean leaveOpen)
	{
		this.writer = writer;
		this.leaveOpen = leaveOpen;
	}
	
	public void close()
	{
		// The leaveOpen test runs before taking the lock, so closing a leave-open wrapper never
		// waits on it. The inherited dispose only reaches TextWriter.dispose(boolean), so only
		// close reaches the wrapped writer.
		if (leaveOpen)
			return;
		
		synchronized (this)
		{
			writer.close();
		}
	}
	
	public void flush()
	{
		synchronized (this)
		{
			writer.flush();
		}
	}
	
	public void write(boolean value)
	{
		synchronized (this)
		{
			writer.write(value);
		}
	}
	
	public void write(char value)
	{
		synchronized (this)
		{
			writer.write(value);
		}
	}
	
	public void write(char[] buffer)
	{
		synchronized (this)
		{
			writer.write(buffer);
		}
	}
	
	public void write(BigDecimal value)
	{
		synchronized (this)
		{
			writer.write(value);
		}
	}
	
	public void write(int value)
	{
		synchronized (this)
		{
			writer.write(value);
		}
	}
	
	public void write(long value)
	{
		synchronized (this)
		{
			writer.write(value);
		}
	}
	
	public void write(Object value)
	{
		synchronized (this)
		{
			writer.write(value);
		}
	}
	
	public void write(float value)
	{
		synchronized (this)
		{
			writer.write(value);
		}
	}
	
	/**
	 * A double passed to write goes to the inherited TextWriter.write(double), which formats it
	 * with Double.toString and then calls this method, so it still reaches the wrapped writer
	 * under the lock.
	 */
	public void write(String value)
	{
		synchronized (this)
		{
			writer.write(value);
		}
	}
	
	public void write(String format, Object arg0)
	{
		synchronized (this)
		{
			// The format string and arguments are passed through unformatted, so the wrapped
			// writer's own formatting applies.
			writer.write(format, arg0);
		}
	}
	
	public void write(String format, Object[] arg)
	{
		synchronized (this)
		{
			writer.write(format, arg);
		}
	}
	
	public void write(char[] buffer, int index, int count)
	{
		synchronized (this)
		{
			writer.write(buffer, index, count);
		}
	}
	
	public void write(String format, Object arg0, Object arg1)
	{
		synchronized (this)
		{
			writer.write(format, arg0, arg1);
		}
	}
	
	public void write(String format, Object arg0, Object arg1, Object arg2)
	{
		synchronized (this)
		{
			writer.write(format, arg0, arg1, arg2);
		}
	}
	
	public void writeLine()
	{
		synchronized (this)
		{
			// The newline comes from the wrapped writer, because the whole call is forwarded.
			writer.writeLine();
		}
	}
	
	public void writeLine(boolean value)
	{
		synchronized (this)
		{
			writer.writeLine(value);
		}
	}
	
	public void writeLine(char value)
	{
		synchronized (this)
		{
			writer.writeLine(value);
		}
	}
	
	public void writeLine(char[] buffer)
	{
		synchronized (this)
		{
			writer.writeLine(buffer);
		}
	}
	
	public void writeLine(BigDecimal value)
	{
		synchronized (this)
		{
			writer.writeLine(value);
		}
	}
	
	public void writeLine(double value)
	{
		synchronized (this)
		{
			writer.writeLine(value);
		}
	}
	
	public void writeLine(int value)
	{
		synchronized (this)
		{
			writer.writeLine(value);
		}
	}
	
	public void writeLine(Object value)
	{
		synchronized (this)
		{
			writer.writeLine(value);
		}
	}
	
	public void writeLine(float value)
	{
		synchronized (this)
		{
			writer.writeLine(value);
		}
	}
	
	public void writeLine(String value)
	{
		synchronized (this)
		{
			writer.writeLine(value);
		}
	}
	
	public void writeLine(long value)
	{
		synchronized (this)
		{
			writer.writeLine(value);
		}
	}
	
	public void writeLine(String format, Object arg0)
	{
		synchronized (this)
		{
			writer.writeLine(format, arg0);
		}
	}
	
	public void writeLine(String format, Object[] arg)
	{
		synchronized (this)
		{
			writer.writeLine(format, arg);
		}
	}
	
	public void writeLine(char[] buffer, int index, int count)
	{
		synchronized (this)
		{
			writer.writeLine(buffer, index, count);
		}
	}
	
	public void writeLine(String format, Object arg0, Object arg1)
	{
		synchronized (this)
		{
			writer.writeLine(format, arg0, arg1);
		}
	}
	
	public void writeLine(String format, Object arg0, Object arg1, Object arg2)
	{
		synchronized (this)
		{
			writer.writeLine(format, arg0, arg1, arg2);
		}
	}
	
	public com.aspose.ms.System.Text.Encoding getEncoding()
	{
		synchronized (this)
		{
			return writer.getEncoding();
		}
	}
	
	
	public IFormatProvider getFormatProvider()
	{
		synchronized (this)
		{
			// Reports the wrapped writer's provider; the wrapper itself is built without one.
			return writer.getFormatProvider();
		}
	}
	
	public String getNewLine()
	{
		synchronized (this)
		{
			return writer.getNewLine();
		}
	}
	
	public void setNewLine(String value)
	{
		synchronized (this)
		{
			// Changes the newline of the wrapped writer, so it also affects code that writes to
			// that writer directly.
			writer.setNewLine(value);
		}
	}
}
