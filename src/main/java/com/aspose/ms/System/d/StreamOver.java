/*
 * Base for the short-named stream types. Each subclass builds an inner Stream in its constructor,
 * and every Stream member here passes straight to it, so capability checks, position and length
 * all come from that stream. Subclasses cast inner back to its concrete type for the extra members
 * they add.
 */
package com.aspose.ms.System.d;

import com.aspose.ms.System.IO.Stream;

/**
 * A p whose members hand on to the base Stream it holds (the short-named file and memory streams).
 */
abstract class StreamOver extends p
{
	final Stream inner;

	StreamOver(Stream inner)
	{
		this.inner = inner;
	}

	public boolean canRead() { return inner.canRead(); }

	public boolean canSeek() { return inner.canSeek(); }

	public boolean canWrite() { return inner.canWrite(); }

	public long getLength() { return inner.getLength(); }

	public long getPosition() { return inner.getPosition(); }

	public void setPosition(long value) { inner.setPosition(value); }

	public void flush() { inner.flush(); }

	public int read(byte[] buffer, int offset, int count) { return inner.read(buffer, offset, count); }

	public int readByte() { return inner.readByte(); }

	public long seek(long offset, int origin) { return inner.seek(offset, origin); }

	public void setLength(long value) { inner.setLength(value); }

	public void write(byte[] buffer, int offset, int count) { inner.write(buffer, offset, count); }

	public void writeByte(byte value) { inner.writeByte(value); }

	protected void dispose(boolean disposing)
	{
		// Only an explicit dispose closes the inner stream; the base dispose runs in either case.
		if (disposing)
		{
			inner.close();
		}
		super.dispose(disposing);
	}
}
