package com.aspose.ms.System.IO;

/**
 * Wraps another stream so every call runs while holding one lock. Calls through this wrapper never
 * overlap, but calls made on the base stream directly bypass the lock.
 */
final class SynchronizedStream extends Stream
{
	private Stream baseStream;

	/**
	 * A private lock rather than this, so outside code synchronizing on the wrapper can neither
	 * block nor join these sections.
	 */
	private Object syncRoot;

	///<summary>
	/// Initializes a new instance of the SynchronizedStream class.
	///</summary>
	///<param name="stream">A base stream.</param>
	SynchronizedStream(Stream stream)
	{
		// Stored as given with no null check, so a null stream fails at the first call, not here.
		this.baseStream = stream;
		// Each wrapper owns its lock. Two wrappers over the same base stream do not serialize
		// against each other.
		this.syncRoot = new Object();
	}

	/// <summary>
	/// 	<para>Gets a value indicating whether the current stream supports reading.</para>
	/// </summary>
	/// <returns> <see langword="true"/> if the stream supports reading; otherwise, <see langword="false"/> . </returns>
	@Override
	public final boolean canRead()
	{
		// Even capability and length queries take the lock, so they wait behind a long-running
		// read or write.
		synchronized (this.syncRoot)
		{
			return this.baseStream.canRead();
		}
	}

	/// <summary>
	/// 	<para>Closing or disposing the wrapper closes the base stream, under the lock.</para>
	/// </summary>
	@Override
	protected void dispose(boolean disposing)
	{
		synchronized (this.syncRoot)
		{
			if (disposing)
			{
				this.baseStream.close();
			}
			super.dispose(disposing);
		}
	}

	/// <summary>
	/// 	<para>Gets a value indicating whether the current stream supports seeking.</para>
	/// </summary>
	/// <returns> <see langword="true"/> if the stream supports seeking; otherwise, <see langword="false"/> . </returns>
	@Override
	public final boolean canSeek()
	{
		synchronized (this.syncRoot)
		{
			return this.baseStream.canSeek();
		}
	}

	/// <summary>
	/// 	<para>Gets a value indicating whether the current stream supports writing.</para>
	/// </summary>
	/// <returns> <see langword="true"/> if the stream supports writing; otherwise, <see langword="false"/> .</returns>
	@Override
	public final boolean canWrite()
	{
		synchronized (this.syncRoot)
		{
			return this.baseStream.canWrite();
		}
	}

	/// <summary>
	/// 	<para>Gets the length of the stream in bytes.</para>
	/// </summary>
	/// <returns> The length of the stream in bytes. </returns>
	@Override
	public final long getLength()
	{
		synchronized (this.syncRoot)
		{
			return this.baseStream.getLength();
		}
	}

	/// <summary>
	/// 	<para>Gets or sets the position within the current stream.</para>
	/// </summary>
	/// <returns> The current position within the stream. </returns>
	@Override
	public final long getPosition()
	{
		synchronized (this.syncRoot)
		{
			return this.baseStream.getPosition();
		}
	}

	/// <summary>
	/// 	<para>Gets or sets the position within the current stream.</para>
	/// </summary>
	@Override
	public final void setPosition(long value)
	{
		synchronized (this.syncRoot)
		{
			this.baseStream.setPosition(value);
		}
	}

	/// <summary>
	/// 	<para>Clears all buffers for this stream and causes any buffered data to be written to the underlying device.</para>
	/// </summary>
	@Override
	public final void flush()
	{
		synchronized (this.syncRoot)
		{
			this.baseStream.flush();
		}
	}

	/// <summary>
	/// 	<para>Reads a sequence of bytes from the current stream and advances the position within this stream by the number of bytes read.</para>
	/// </summary>
	/// <param name="buffer"> An array of bytes. When this method returns, the buffer contains the specified byte array with the values between offset and (offset + count - 1) replaced by the bytes read from the current source. </param>
	/// <param name="offset"> The byte offset in buffer at which to begin storing the data read from the current stream. </param>
	/// <param name="count"> The maximum number of bytes to be read from the current stream. </param>
	/// <returns> The total number of bytes read into the buffer. This can be less than the number of bytes requested if that many bytes are not currently available, or 0 if the end of the stream has been reached. </returns>
	@Override
	public final int read(byte[] buffer, int offset, int count)
	{
		// The lock is held for the whole base read, so a blocking read stalls every other call on
		// this wrapper.
		synchronized (this.syncRoot)
		{
			return this.baseStream.read(buffer, offset, count);
		}
	}

	/// <summary>
	/// 	<para>Reads a byte from the stream and advances the position within the stream by one byte, or returns -1 if at the end of the stream.</para>
	/// </summary>
	/// <returns> The byte cast to an Int32 , or -1 if at the end of the stream. </returns>
	@Override
	public final int readByte()
	{
		synchronized (this.syncRoot)
		{
			return this.baseStream.readByte();
		}
	}

	/// <summary>
	/// 	<para>Sets the position within the current stream to the specified value.</para>
	/// </summary>
	/// <param name="offset"> The count is added to the origin parameter to determine the position within the current stream. </param>
	/// <param name="origin"> A value of type <see cref="T:System.IO.SeekOrigin"/> , which acquires its value from the <see cref="P:System.IO.Stream.Position"/> property. </param>
	/// <returns> The new position within the current stream. </returns>
	@Override
	public final long seek(long offset, int origin)
	{
		// seek and a following read or write are separate locked calls, and another thread can run
		// between them. A caller that needs them together must hold its own lock around both.
		synchronized (this.syncRoot)
		{
			return this.baseStream.seek(offset, origin);
		}
	}

	/// <summary>
	/// 	<para>Sets the length of the current stream.</para>
	/// </summary>
	/// <param name="value">The value at which to set the length.</param>
	@Override
	public final void setLength(long value)
	{
		synchronized (this.syncRoot)
		{
			this.baseStream.setLength(value);
		}
	}

	/// <summary>
	/// 	<para>Writes a sequence of bytes to the current stream and advances the current position within this stream by the number of bytes written.</para>
	/// </summary>
	/// <param name="buffer">An array of bytes. This method copies count bytes from buffer to the current stream.</param>
	/// <param name="offset">The byte offset in buffer at which to begin copying bytes to the current stream.</param>
	/// <param name="count">The number of bytes to be written to the current stream.</param>
	@Override
	public final void write(byte[] buffer, int offset, int count)
	{
		synchronized (this.syncRoot)
		{
			// If the base stream throws, the lock is released as the exception leaves the block.
			this.baseStream.write(buffer, offset, count);
		}
	}

	/// <summary>
	/// 	<para>Writes a byte to the current position in the stream and advances the position within the stream by one byte.</para>
	/// </summary>
	/// <param name="value">The byte to write to the stream.</param>
	@Override
	public final void writeByte(byte value)
	{
		synchronized (this.syncRoot)
		{
			this.baseStream.writeByte(value);
		}
	}
}
