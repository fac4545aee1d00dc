package com.aspose.ms.System.IO;

import com.aspose.ms.System.GC;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.Runtime.InteropServices.InAttribute;
import com.aspose.ms.System.Runtime.InteropServices.OutAttribute;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;

/// <summary>
/// 	<para>Represents a reader that can read a sequential series of characters.</para>
/// </summary>
@SerializableAttribute
public abstract class TextReader implements IDisposable
{
	/// <summary>
	/// 	<para>A TextReader with no data to read from.</para>
	/// </summary>
	public static TextReader Null = new NullTextReader();

	/// <summary>
	/// 	<para>Initializes a new instance of the TextReader class.</para>
	/// </summary>
	protected TextReader()
	{
	}

	/// <summary>
	/// 	<para>Closes the TextReader and releases any system resources associated with the TextReader.</para>
	/// </summary>
	public void close()
	{
		// close and dispose both go through disposeInternal(true), so a subclass that overrides
		// disposeInternal releases its resources on either call.
		this.disposeInternal(true /*disposing*/);
	}

	/// <summary>
	/// 	<para>Releases all resources used by the TextReader.</para>
	/// </summary>
	@Override
	public void dispose()
	{
		this.disposeInternal(true /*disposing*/);
	}

	/// <summary>
	/// 	<para>Releases all resources used by the TextReader.</para>
	/// </summary>
	/// <param name="disposing"> Releases both managed and unmanaged resources if set to <see langword="true"/> ; releases only unmanaged resources if set to <see langword="false"/> . </param>
	protected void disposeInternal(boolean disposing)
	{
		// Only the explicit close or dispose path passes true. The false path skips suppressing
		// finalization and releases nothing in this class.
		if (disposing)
		{
			GC.suppressFinalize(this);
		}
	}

	/// <summary>
	/// 	<para>Reads the next character without changing the state of the reader or the character source. Returns the next available character without actually reading it from the reader.</para>
	/// </summary>
	/// <returns> An int representing the next character to be read, or -1 if there are no more characters or the reader does not support seeking. </returns>
	public int peek()
	{
		// The base reader has no look-ahead and reports end of data. readLine uses peek to merge
		// "\r\n", so a subclass that can look ahead should override this.
		return -1;
	}

	/// <summary>
	/// 	<para>Reads the next character from the input stream and advances the character position by one character.</para>
	/// </summary>
	/// <returns> An int representing the next character as an uninterpreted int, or -1 if no more characters are available. </returns>
	public int read()
	{
		// A subclass that overrides neither read nor the other methods gets no characters from any
		// method here. Each of them ends on the first -1.
		return -1;
	}

	/// <summary>
	/// 	<para>Reads a maximum of count characters from the current stream and writes the data to buffer, beginning at index. </para>
	/// </summary>
	/// <param name="buffer"> When this method returns, contains the specified character array with the values between index and (index + count - 1) replaced by the characters read from the current source. </param>
	/// <param name="index"> The place in buffer at which to begin writing. </param>
	/// <param name="count"> The maximum number of characters to read. </param>
	/// <returns> The number of characters that have been read. This can be less than the number that was requested, if the number of characters currently available is less than the requested number, or it can be zero if the end of stream has been reached. </returns>
	public int read(@InAttribute @OutAttribute char[] buffer, int index, int count)
	{
		int n;
		// Pulls one character at a time through read() and stops at the first -1. For example,
		// count 5 with 3 characters left returns 3 and leaves buffer[index+3] and buffer[index+4]
		// unchanged. A count of 0 or less returns 0 without reading, and index is not
		// range-checked.
		for (n = 0; n < count; n++)
		{
			int ch = this.read();

			if (ch == -1) return n;
			buffer[index + n] = (char)ch;
		}

		return n;
	}

	/// <summary>
	/// 	<para> Reads a maximum of count characters from the current stream and writes the data to buffer, beginning at index. </para>
	/// </summary>
	/// <param name="buffer"> When this method returns, contains the specified character array with the values between index and (index + count - 1) replaced by the characters read from the current source. </param>
	/// <param name="index"> The place in buffer at which to begin writing. </param>
	/// <param name="count"> The maximum number of characters to read. </param>
	/// <returns> The number of characters that have been read. The number will be less than or equal to count, depending on whether all input characters have been read. </returns>
	public int readBlock(@InAttribute @OutAttribute char[] buffer, int index, int count)
	{
		int i, n = 0;

		// Repeats read until count is met or a call returns 0. A subclass whose read returns short
		// counts before the end still gets the block filled. For example, 10 requested with reads
		// of 4, 4 and 2 returns 10. Even with count 0, read is called once.
		do
		{
			n += i = this.read(buffer, index, count);
			index += i;
			count -= i;
		}
		while(i != 0 && count > 0);

		return n;
	}

	/// <summary>
	/// 	<para>Reads a line of characters from the current stream and returns the data as a string .</para>
	/// </summary>
	/// <returns> The next line from the input stream, or null if all characters have been read. </returns>
	public String readLine()
	{
		// A line ends at "\r", "\n" or "\r\n", and the terminator is never part of the returned
		// string.
		msStringBuilder sb = new msStringBuilder();
		int ch;
		while (true)
		{
			ch = this.read();
			if (ch == -1) break;
			if (ch == '\r' || ch == '\n')
			{
				// The "\n" is consumed only when peek reports it. With a peek that always returns
				// -1, that "\n" is left for the next call, which then returns an empty string.
				if (ch == '\r' && this.peek() == '\n')
				{
					this.read();
				}
				break;
			}
			sb.append((char)ch);
		}

		// null only when the end is hit with nothing collected. A last line without a terminator
		// is still returned, and "\n" at the end gives "" first, then null.
		if (ch == -1 && sb.getLength() == 0)
		{
			return null;
		}

		return sb.toString();
	}

	/// <summary>
	/// 	<para>Reads all characters from the current position to the end of the TextReader stream.</para>
	/// </summary>
	/// <returns> The rest of the stream as a string, from the current position to the end. If the current position is at the end, returns an empty string("").</returns>
	public String readToEnd()
	{
		msStringBuilder sb = new msStringBuilder();
		int ch;

		// Reads until -1, so the result is empty at the end of data, never null.
		while ((ch = this.read()) != -1)
		{
			sb.append((char)ch);
		}

		return sb.toString();
	}

	/**
	 * read and peek are inherited and return -1, so every read reports end of data. readLine gives
	 * null and readToEnd gives an empty string, the same as the base methods on an empty source.
	 */
	final static class NullTextReader extends TextReader
	{
		/// <summary>
		/// 	<para>Reads a line of characters from the current stream and returns the data as a string . Always returns <see langword="null"/> .</para>
		/// </summary>
		/// <returns> Always returns <see langword="null"/> . </returns>
		@Override
		public final String readLine()
		{
			return null;
		}

		/// <summary>
		/// 	<para>Reads all characters from the current position to the end of the TextReader stream. Always returns <see cref="F:System.String.Empty"/> .</para>
		/// </summary>
		/// <returns> Always returns <see cref="F:System.String.Empty"/> . </returns>
		@Override
		public final String readToEnd()
		{
			return StringExtensions.Empty;
		}
	}
}
