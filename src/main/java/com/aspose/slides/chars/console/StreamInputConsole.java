/*
 * Adapts a java.io.InputStream, used by ConsoleFacade for System.in, to the read-only Stream
 * contract. Only read does real work. The stream reports no seek or write support, returns 0 for
 * position and length, and throws UnsupportedOperationException for every other operation, flush
 * included.
 */
package com.aspose.slides.chars.console;

import java.io.IOException;
import java.io.InputStream;

class StreamInputConsole extends com.aspose.ms.System.IO.Stream {

	StreamInputConsole(InputStream input)
	{
	    this.input = input;
	}

	private InputStream input;

	public boolean canRead()
	{
	    return true;
	}

	public boolean canSeek()
	{
	    return false;
	}

	public boolean canWrite()
	{
	    return false;
	}

	/**
	 * Position and length always report 0, whatever has been read so far.
	 */
	public long getPosition()
	{
	    return 0;
	}

	public long getLength()
	{
	    return 0;
	}

	public void setPosition(long value)
	{
	    throw new UnsupportedOperationException();
	}

	public void flush()
	{
	    throw new UnsupportedOperationException();
	}

	public int read(byte[] buffer, int offset, int count)
	{
	    try
	    {
	        // Returns 0 at end of input, as the base stream contract expects. IOException is rethrown unchecked
	        // because the base signature declares none.
	        int read = input.read(buffer, offset, count);
	        return read < 0 ? 0 : read;
	    }
	    catch (IOException ex)
	    {
	        throw new RuntimeException(ex);
	    }
	}

	public long seek(long offset, int origin)
	{
	    throw new UnsupportedOperationException();
	}

	public void setLength(long value)
	{
	    throw new UnsupportedOperationException();
	}

	public void write(byte[] buffer, int offset, int count)
	{
	    throw new UnsupportedOperationException();
	}
}
