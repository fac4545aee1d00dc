package com.aspose.ms.System.IO;

import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.Text.Encoding;

import java.math.BigDecimal;

/**
 * Wraps a TextWriter so each call runs under this wrapper's monitor. One whole call, such as a
 * formatted writeLine, reaches the base writer without interleaving from other threads using the
 * same wrapper. Because the monitor is the wrapper itself, a caller can hold synchronized on it to
 * keep several calls together. Re-entry by the same thread is allowed by Java monitors.
 */
@SerializableAttribute
final class SynchronizedTextWriter extends TextWriter
{
	/**
	 * All output goes to this writer. Writing to it directly bypasses the lock.
	 */
	private TextWriter baseWriter;

	/**
	 * Affects only close. When true, close does nothing and the base writer stays usable.
	 */
	private boolean leaveOpen;

	///<summary>
	/// Initializes a new instance of the SynchronizedTextWriter class.
	///</summary>
	///<param name="writer"> The base TextWriter object.</param>
	///<param name="leaveOpen"><b>true</b> to leave the <b>BaseWriter</b> open after the <b>SynchronizedTextWriter.Close</b> method is called; otherwise, <b>false</b>.</param>
	public SynchronizedTextWriter(TextWriter writer, boolean leaveOpen)
	{
		// No null check, so a null writer fails on first use rather than here.
		this.baseWriter = writer;
		this.leaveOpen = leaveOpen;
	}

	/// <summary>
	/// 	<para> Closes the current writer and releases any system resources associated with the writer.</para>
	/// </summary>
	@Override
	public final void close()
	{
		// Returns before taking the lock. With leaveOpen set, close neither closes nor flushes the
		// base writer, so buffered text stays there until a flush.
		if (this.leaveOpen)
			return;

		// The same monitor as the write calls, so close waits for a write in progress instead of
		// closing under it.
		synchronized (this)
		{
			// The wrapper keeps no closed state of its own. Later calls are still passed to the
			// closed base writer and behave as it does.
			this.baseWriter.close();
		}
	}

	/// <summary>
	/// 	<para> Clears all buffers for the current writer and causes any buffered data to be written to the underlying stream.</para>
	/// </summary>
	@Override
	public final void flush()
	{
		synchronized (this)
		{
			// Flushing under the same lock means a flush never runs in the middle of another
			// thread's write.
			this.baseWriter.flush();
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of a Boolean value to the text stream.</para>
	/// </summary>
	/// <param name="value">The Boolean value to write.</param>
	@Override
	public final void write(boolean value)
	{
		synchronized (this)
		{
			this.baseWriter.write(value);
		}
	}

	/// <summary>
	/// 	<para> Writes a character to the text stream. </para>
	/// </summary>
	/// <param name="value">The character to write to the text stream.</param>
	@Override
	public final void write(char value)
	{
		synchronized (this)
		{
			this.baseWriter.write(value);
		}
	}

	/// <summary>
	/// 	<para> Writes a character array to the text stream. </para>
	/// </summary>
	/// <param name="buffer">The character array to write to the text stream.</param>
	@Override
	public final void write(char[] buffer)
	{
		synchronized (this)
		{
			this.baseWriter.write(buffer);
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of a BigDecimal value to the text stream. </para>
	/// </summary>
	/// <param name="value">The BigDecimal value to write. </param>
	@Override
	public final void write(BigDecimal value)
	{
		synchronized (this)
		{
			this.baseWriter.write(value);
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of a 4-byte signed integer to the text stream. </para>
	/// </summary>
	/// <param name="value">The 4-byte signed integer to write. </param>
	@Override
	public final void write(int value)
	{
		synchronized (this)
		{
			this.baseWriter.write(value);
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of an 8-byte signed integer to the text stream. </para>
	/// </summary>
	/// <param name="value"> The 8-byte signed integer to write. </param>
	@Override
	public final void write(long value)
	{
		synchronized (this)
		{
			this.baseWriter.write(value);
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of an Object to the text stream by calling the ToString method on that object. </para>
	/// </summary>
	/// <param name="value">The Object to write.</param>
	@Override
	public final void write(Object value)
	{
		// The object is turned into text by the base writer inside the lock, so a slow toString
		// holds up every other thread writing here.
		synchronized (this)
		{
			this.baseWriter.write(value);
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of a 4-byte floating-point value to the text stream. </para>
	/// </summary>
	/// <param name="value">The 4-byte floating-point value to write. </param>
	@Override
	public final void write(float value)
	{
		synchronized (this)
		{
			this.baseWriter.write(value);
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of a string to the text stream. </para>
	/// </summary>
	/// <param name="format">The string to write.</param>
	@Override
	public final void write(String format)
	{
		synchronized (this)
		{
			this.baseWriter.write(format);
		}
	}

	/// <summary>
	///	<para>Writes out the text representation of the specified object, using the specified format information.</para>
	/// </summary>
	/// <param name="format">A composite format string.</param>
	/// <param name="arg0">An object to format.</param>
	@Override
	public final void write(String format, Object arg0)
	{
		synchronized (this)
		{
			// Format and arguments are handed over unformatted. Formatting happens inside the
			// lock, on the base writer with its format provider, and a formatting exception leaves
			// the block and releases the lock.
			this.baseWriter.write(format, arg0);
		}
	}

	/// <summary>
	/// 	<para>Writes out the text representation of the specified object array, using the specified format information.</para>
	/// </summary>
	/// <param name="format">A composite format string.</param>
	/// <param name="args">An object array that contains zero or more objects to format.</param>
	@Override
	public final void write(String format, Object[] args)
	{
		synchronized (this)
		{
			this.baseWriter.write(format, args);
		}
	}

	/// <summary>
	/// 	<para>Writes a subarray of characters to the text stream.</para>
	/// </summary>
	/// <param name="buffer">A character array that contains the data to write. </param>
	/// <param name="index"> The starting position in buffer.</param>
	/// <param name="count"> The number of characters to write. </param>
	@Override
	public final void write(char[] buffer, int index, int count)
	{
		synchronized (this)
		{
			this.baseWriter.write(buffer, index, count);
		}
	}

	/// <summary>
	/// 	<para>Writes out the text representation of the specified objects, using the specified format information.</para>
	/// </summary>
	/// <param name="format">A composite format string.</param>
	/// <param name="arg0">An object to format.</param>
	/// <param name="arg1"> A second object to format.</param>
	@Override
	public final void write(String format, Object arg0, Object arg1)
	{
		synchronized (this)
		{
			this.baseWriter.write(format, arg0, arg1);
		}
	}

	/// <summary>
	/// 	<para>Writes out the text representation of the specified objects, using the specified format information.</para>
	/// </summary>
	/// <param name="format">A composite format string.</param>
	/// <param name="arg0">An object to format.</param>
	/// <param name="arg1">A second object to format.</param>
	/// <param name="arg2">A third object to format.</param>
	@Override
	public final void write(String format, Object arg0, Object arg1, Object arg2)
	{
		synchronized (this)
		{
			this.baseWriter.write(format, arg0, arg1, arg2);
		}
	}

	/// <summary>
	/// 	<para>Writes a line terminator string to the text stream.</para>
	/// </summary>
	@Override
	public final void writeLine()
	{
		synchronized (this)
		{
			// The terminator written is the base writer's current getNewLine value.
			this.baseWriter.writeLine();
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of a Boolean value followed by a line terminator to the text stream.</para>
	/// </summary>
	/// <param name="value"> The Boolean value to write. </param>
	@Override
	public final void writeLine(boolean value)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(value);
		}
	}

	/// <summary>
	/// 	<para>Writes a character followed by a line terminator to the text stream.</para>
	/// </summary>
	/// <param name="value">The character to write to the text stream. </param>
	@Override
	public final void writeLine(char value)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(value);
		}
	}

	/// <summary>
	/// 	<para>Writes an array of characters followed by a line terminator to the text stream.</para>
	/// </summary>
	/// <param name="buffer">The character array from which data is read.</param>
	@Override
	public final void writeLine(char[] buffer)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(buffer);
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of a BigDecimal value followed by a line terminator to the text stream. </para>
	/// </summary>
	/// <param name="value"> The BigDecimal value to write. </param>
	@Override
	public final void writeLine(BigDecimal value)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(value);
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of an 8-byte floating-point value followed by a line terminator to the text stream.</para>
	/// </summary>
	/// <param name="value">The 8-byte floating-point value to write.</param>
	@Override
	public final void writeLine(double value)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(value);
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of a 4-byte signed integer followed by a line terminator to the text stream.</para>
	/// </summary>
	/// <param name="value"> The 4-byte signed integer to write.</param>
	@Override
	public final void writeLine(int value)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(value);
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of an Object by calling ToString on that object, followed by a line terminator to the text stream.</para>
	/// </summary>
	/// <param name="value">The Object to write.</param>
	@Override
	public final void writeLine(Object value)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(value);
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of a 4-byte floating-point value followed by a line terminator to the text stream.</para>
	/// </summary>
	/// <param name="value">The 4-byte floating-point value to write.</param>
	@Override
	public final void writeLine(float value)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(value);
		}
	}

	/// <summary>
	///	<para>Writes a string value followed by a line terminator to the text stream.</para>
	/// </summary>
	/// <param name="value">The string value to write.</param>
	@Override
	public final void writeLine(String value)
	{
		synchronized (this)
		{
			// Text and terminator go out as one base call, so they stay together. Two separate
			// write calls from a caller are not kept together unless the caller holds the
			// wrapper's monitor.
			this.baseWriter.writeLine(value);
		}
	}

	/// <summary>
	/// 	<para>Writes the text representation of an 8-byte signed integer followed by a line terminator to the text stream.</para>
	/// </summary>
	/// <param name="value">The 8-byte signed integer to write.</param>
	@Override
	public final void writeLine(long value)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(value);
		}
	}

	/// <summary>
	/// 	<para>Writes out the text representation of the specified object, followed by the current line terminator, using the specified format information.</para>
	/// </summary>
	/// <param name="format">A composite format string.</param>
	/// <param name="arg0">An object to write using format.</param>
	@Override
	public final void writeLine(String format, Object arg0)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(format, arg0);
		}
	}

	/// <summary>
	/// 	<para>Writes out the text representation of the specified object array, followed by the current line terminator, using the specified format information.</para>
	/// </summary>
	/// <param name="format"> A composite format string. </param>
	/// <param name="args"> An object array that contains zero or more objects to format. </param>
	@Override
	public final void writeLine(String format, Object[] args)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(format, args);
		}
	}

	/// <summary>
	/// 	<para>Writes out a subarray of characters, followed by the current line terminator, to the text stream.</para>
	/// </summary>
	/// <param name="buffer">A character array from which data is written.</param>
	/// <param name="index">The starting position in buffer.</param>
	/// <param name="count">The number of characters to write.</param>
	@Override
	public final void writeLine(char[] buffer, int index, int count)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(buffer, index, count);
		}
	}

	/// <summary>
	/// 	<para>Writes out the text representation of the specified objects, followed by the current line terminator, using the specified format information.</para>
	/// </summary>
	/// <param name="format">A composite format string.</param>
	/// <param name="arg0">An object to format.</param>
	/// <param name="arg1">A second object to format.</param>
	@Override
	public final void writeLine(String format, Object arg0, Object arg1)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(format, arg0, arg1);
		}
	}

	/// <summary>
	/// 	<para>Writes out the text representation of the specified objects, followed by the current line terminator, using the specified format information.</para>
	/// </summary>
	/// <param name="format">A composite format string.</param>
	/// <param name="arg0">An object to format.</param>
	/// <param name="arg1">A second object to format.</param>
	/// <param name="arg2">A third object to format.</param>
	@Override
	public final void writeLine(String format, Object arg0, Object arg1, Object arg2)
	{
		synchronized (this)
		{
			this.baseWriter.writeLine(format, arg0, arg1, arg2);
		}
	}

	/// <summary>
	/// 	<para> Gets the encoding for the current writer.</para>
	/// </summary>
	/// <returns> An Encoding object indicating the encoding for the current writer.</returns>
	@Override
	public final Encoding getEncoding()
	{
		synchronized (this)
		{
			// Returns the base writer's value. The lock only orders this read against concurrent
			// calls.
			return this.baseWriter.getEncoding();
		}
	}

	/// <summary>
	/// 	<para>Gets an object that controls formatting for the current writer.</para>
	/// </summary>
	/// <returns> The format provider of the current writer.</returns>
	@Override
	public final IFormatProvider getFormatProvider()
	{
		synchronized (this)
		{
			return this.baseWriter.getFormatProvider();
		}
	}

	/// <summary>
	/// 	<para>Gets or sets the line terminator string used by the writer to terminate lines.</para>
	/// </summary>
	/// <returns> The line terminator string for the current writer.</returns>
	@Override
	public final String getNewLine()
	{
		synchronized (this)
		{
			return this.baseWriter.getNewLine();
		}
	}

	///<summary>
	///Gets or sets the line terminator string used by the writer to terminate lines.
	///</summary>
	///
	///<param name="value">The line terminator to use.</param>
	@Override
	public final void setNewLine(String value)
	{
		synchronized (this)
		{
			// Takes the same lock as the writes, so a writeLine in progress finishes with the old
			// terminator and the next one uses the new.
			this.baseWriter.setNewLine(value);
		}
	}
}
