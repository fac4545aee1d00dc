package com.aspose.ms.System.d;

import com.aspose.ms.System.IO.FileStream;

/**
 * FileStream under the name 001's engines use: a p over a FileStream.
 */
public class j extends p
{
	private final FileStream a;

	public j(String path, int mode)
	{
		a = new FileStream(path, mode);
	}

	public j(String path, int mode, int access)
	{
		a = new FileStream(path, mode, access);
	}

	/** Name. */
	public String a()
	{
		return a.getName();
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
