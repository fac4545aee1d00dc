/*
 * Adapts a java.io.PrintStream, used by ConsoleFacade for System.out and System.err, to a
 * write-only Stream. write and flush pass straight through, while reads, seeking and length
 * changes throw UnsupportedOperationException.
 */
package com.aspose.slides.chars.console;

import java.io.PrintStream;

class StreamOutputConsole extends com.aspose.ms.System.IO.Stream {
	StreamOutputConsole(PrintStream output)
	{
	    this.output = output;
	}

	private PrintStream output;

	public boolean canRead()
	{
	    return false;
	}

	public boolean canSeek()
	{
	    return false;
	}

	public boolean canWrite()
	{
	    return true;
	}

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
	    output.flush();
	}

	public int read(byte[] buffer, int offset, int count)
	{
	    throw new UnsupportedOperationException();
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
	    // PrintStream never throws IOException, so a failed write raises nothing here; it only
	    // sets the stream's error state, which checkError reports.
	    output.write(buffer, offset, count);
	}
}
