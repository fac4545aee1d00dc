/*
 * Wraps another Stream and forwards each read, write, seek, length and capability call to it while
 * holding a lock object owned by the wrapper. Each forwarded call is atomic on its own, but a
 * sequence such as seek and then read is not, because another thread's call can run in between.
 * Callers that need such a sequence to stay together must hold their own lock around it.
 */
package com.aspose.slides.chars.console.io;
import com.aspose.ms.System.IO.Stream;

// Serializes every call to the wrapped stream on a private lock.
class SynchronizedEmfHeaderRecord extends Stream
{
	private Stream stream;
	
	/**
	 * Private and created per wrapper, so code that synchronizes on the wrapper object itself
	 * doesn't contend with these calls.
	 */
	private Object lock;
	
	SynchronizedEmfHeaderRecord(Stream stream)
	{
		// The wrapper keeps no position or other state of its own; every query reads the wrapped
		// stream.
		this.stream = stream;
		this.lock = new Object();
	}
	
	
	
	public boolean canRead()
	{
		synchronized (lock)
		{
			return stream.canRead();
		}
	}
	
	public boolean canSeek()
	{
		synchronized (lock)
		{
			return stream.canSeek();
		}
	}
	
	public boolean canWrite()
	{
		synchronized (lock)
		{
			return stream.canWrite();
		}
	}
	
	public long getLength()
	{
		synchronized (lock)
		{
			return stream.getLength();
		}
	}
	
	public long getPosition()
	{
		synchronized (lock)
		{
			return stream.getPosition();
		}
	}
	
	public void setPosition(long value)
	{
		synchronized (lock)
		{
			stream.setPosition(value);
		}
	}
	
	public void flush()
	{
		synchronized (lock)
		{
			stream.flush();
		}
	}
	
	public int read(byte[] buffer, int offset, int count)
	{
		synchronized (lock)
		{
			return stream.read(buffer, offset, count);
		}
	}
	
	public int readByte()
	{
		synchronized (lock)
		{
			return stream.readByte();
		}
	}
	
	
	/**
	 * The position change and the returned result happen under the same lock.
	 */
	public long seek(long offset, int origin)
	{
		synchronized (lock)
		{
			return stream.seek(offset, origin);
		}
	}
	
	
	public void setLength(long value)
	{
		synchronized (lock)
		{
			stream.setLength(value);
		}
	}
	
	
	public void write(byte[] buffer, int offset, int count)
	{
		synchronized (lock)
		{
			stream.write(buffer, offset, count);
		}
	}
	
	
	public void writeByte(byte value)
	{
		synchronized (lock)
		{
			stream.writeByte(value);
		}
	}
}
