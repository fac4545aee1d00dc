package com.aspose.ms.System.d;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

/**
 * MemoryStream under the name 001's engines use: a p whose bytes are held by a MemoryStream.
 */
public class m extends p
{
	private final MemoryStream a;

	public m()
	{
		a = new MemoryStream();
	}

	public m(byte[] buffer)
	{
		a = new MemoryStream(buffer);
	}

	/** ToArray. */
	public byte[] b()
	{
		return a.toArray();
	}

	/** WriteTo. */
	public void a(Stream stream)
	{
		a.writeTo(stream);
	}

	public boolean canRead() { return a.canRead(); }

	public boolean canSeek() { return a.canSeek(); }

	public boolean canWrite() { return a.canWrite(); }

	public long getLength() { return a.getLength(); }

	public long getPosition() { return a.getPosition(); }

	public void setPosition(long value) { a.setPosition(value); }

	public void flush() { a.flush(); }

	public int read(byte[] buffer, int offset, int count) { return a.read(buffer, offset, count); }

	public int readByte() { return a.readByte(); }

	public long seek(long offset, int origin) { return a.seek(offset, origin); }

	public void setLength(long value) { a.setLength(value); }

	public void write(byte[] buffer, int offset, int count) { a.write(buffer, offset, count); }

	public void writeByte(byte value) { a.writeByte(value); }

	protected void dispose(boolean disposing)
	{
		if (disposing)
		{
			a.close();
		}
		super.dispose(disposing);
	}
}
