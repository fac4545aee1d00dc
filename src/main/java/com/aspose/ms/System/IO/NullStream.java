package com.aspose.ms.System.IO;

import com.aspose.ms.System.NotSupportedException;

/**
 * A stream with no content. Reads report the end, writes and length changes are discarded, and
 * length and position always stay 0.
 */
final class NullStream extends Stream
{
	public NullStream()
	{
	}

	/// <summary>
	/// 	<para>Gets a value indicating whether the empty stream supports reading.</para>
	/// </summary>
	/// <returns> <see langword="true"/> . </returns>
	@Override
	public final boolean canRead()
	{
		// Callers that check this flag before reading go ahead, and then read nothing.
		return true;
	}

	/// <summary>
	/// 	<para>Gets a value indicating whether the empty stream supports seeking.</para>
	/// </summary>
	/// <returns> <see langword="true"/> . </returns>
	@Override
	public final boolean canSeek()
	{
		return true;
	}

	/// <summary>
	/// 	<para>Gets a value indicating whether the empty stream supports writing.</para>
	/// </summary>
	/// <returns> <see langword="true"/> .</returns>
	@Override
	public final boolean canWrite()
	{
		// Callers that check this flag go ahead with writing, and every written byte is dropped.
		return true;
	}

	/// <summary>
	/// 	<para>Gets the length of the stream in bytes.</para>
	/// </summary>
	/// <returns> Always 0. </returns>
	@Override
	public final long getLength()
	{
		return 0;
	}

	/// <summary>
	/// 	<para>Gets the position within the stream.</para>
	/// </summary>
	/// <returns> Always 0. </returns>
	@Override
	public final long getPosition()
	{
		return 0;
	}

	/// <summary>
	/// 	<para>Setting the position is not supported.</para>
	/// </summary>
	@Override
	public final void setPosition(long value)
	{
		// Throws for every value, including 0, even though canSeek reports true. seek, by
		// contrast, accepts any offset and returns 0.
		throw new NotSupportedException("The NullStream does not support setPosition operation.");
	}

	/// <summary>
	/// 	<para>Clears all buffers for this stream and causes any buffered data to be written to the underlying device.</para>
	/// </summary>
	@Override
	public final void flush()
	{
		// do nothing to ensure empty stream
	}

	/// <summary>
	/// 	<para>Reads a sequence of bytes from the current stream and advances the position within this stream by the number of bytes read.</para>
	/// </summary>
	/// <param name="buffer"> An array of bytes. When this method returns, the buffer contains the specified byte array with the values between offset and (offset + count - 1) replaced by the bytes read from the current source. </param>
	/// <param name="offset"> The byte offset in buffer at which to begin storing the data read from the current stream. </param>
	/// <param name="count"> The maximum number of bytes to be read from the current stream. </param>
	/// <returns> Always 0. </returns>
	@Override
	public final int read(byte[] buffer, int offset, int count)
	{
		// The array overload signals the end with 0, while readByte signals it with -1. The buffer
		// is never written, and offset and count are not checked.
		return 0;
	}

	/// <summary>
	/// 	<para>Reads a byte from the empty stream.</para>
	/// </summary>
	/// <returns> Always -1. </returns>
	@Override
	public final int readByte()
	{
		return -1;
	}

	/// <summary>
	/// 	<para>Sets the position within the current stream to the specified value.</para>
	/// </summary>
	/// <param name="offset"> The count is added to the origin parameter to determine the position within the current stream. </param>
	/// <param name="origin"> A value of type <see cref="T:System.IO.SeekOrigin"/> , which acquires its value from the <see cref="P:System.IO.Stream.Position"/> property. </param>
	/// <returns> Always 0. </returns>
	@Override
	public final long seek(long offset, int origin)
	{
		// Every offset and origin lands at position 0, since there is no content to move within.
		return 0;
	}

	/// <summary>
	/// 	<para>Sets the length of the current stream.</para>
	/// </summary>
	/// <param name="value">The value at which to set the length.</param>
	@Override
	public final void setLength(long value)
	{
		// do nothing to ensure empty stream
	}

	/// <summary>
	/// 	<para>Writes the specified number of bytes to the current stream.</para>
	/// </summary>
	/// <param name="buffer">An array of bytes. This method copies count bytes from buffer to the current stream.</param>
	/// <param name="offset">The byte offset in buffer at which to begin copying bytes to the current stream.</param>
	/// <param name="count">The number of bytes to be written to the current stream.</param>
	@Override
	public final void write(byte[] buffer, int offset, int count)
	{
		// do nothing to ensure empty stream
	}

	/// <summary>
	/// 	<para>Writes a byte to the current stream.</para>
	/// </summary>
	/// <param name="value">The byte to write to the stream.</param>
	@Override
	public final void writeByte(byte value)
	{
		// do nothing to ensure empty stream
	}
}
