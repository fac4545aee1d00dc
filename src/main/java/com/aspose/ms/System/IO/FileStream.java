/*
 * Opens a file through RandomAccessFile and gives it FileMode and FileAccess rules. The main
 * constructor checks the arguments and resolves a full path, then checks the parent directory and
 * whether the file exists for the chosen mode. It then opens the file as "rw" or "r", truncates it
 * for Create or Truncate, and for Append records the end of the file and seeks to it. Every later
 * operation reaches the file through file(), which throws once disposeResources has nulled the
 * handle. Java I/O errors are rethrown as this package's IOException.
 */
package com.aspose.ms.System.IO;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ObjectDisposedException;

import java.io.RandomAccessFile;

/**
 * A stream over a file on disk, opened with a FileMode and FileAccess.
 */
public class FileStream extends Stream
{
	private final String name;
	private RandomAccessFile file;
	private final boolean canRead;
	private final boolean canWrite;
	/**
	 * In Append mode the stream may not move before the end the file had when opened.
	 */
	private final long appendStart;

	public FileStream(String path, int mode)
	{
		this(path, mode, mode == FileMode.Append ? FileAccess.Write : FileAccess.ReadWrite, FileShare.Read);
	}

	/**
	 * Opens the file at path; create makes it when missing (else it must exist), write opens it for reading and
	 * writing (else for reading only).
	 */
	public FileStream(String path, boolean create, boolean write)
	{
		this(path, create ? FileMode.OpenOrCreate : FileMode.Open, write ? FileAccess.ReadWrite : FileAccess.Read, FileShare.Read);
	}

	public FileStream(String path, int mode, int access)
	{
		this(path, mode, access, FileShare.Read);
	}

	public FileStream(String path, int mode, int access, int share)
	{
		if (path == null)
		{
			throw new ArgumentNullException("path");
		}
		if (path.trim().length() == 0)
		{
			throw new ArgumentException("Empty path name is not legal.");
		}
		// CreateNew and Append are taken as the lowest and highest mode values, and anything
		// outside them is rejected.
		if (mode < FileMode.CreateNew || mode > FileMode.Append)
		{
			throw new ArgumentOutOfRangeException("mode", "Enum value was out of legal range.");
		}
		if (access < FileAccess.Read || access > FileAccess.ReadWrite)
		{
			throw new ArgumentOutOfRangeException("access", "Enum value was out of legal range.");
		}
		// Each permission is a separate bit test of access against the Read or Write flag.
		canRead = (access & FileAccess.Read) != 0;
		canWrite = (access & FileAccess.Write) != 0;
		// These modes create or change file content, so they need write access.
		if (!canWrite && (mode == FileMode.CreateNew || mode == FileMode.Create || mode == FileMode.Truncate || mode == FileMode.Append))
		{
			throw new ArgumentException("Combining FileMode: " + mode + " with FileAccess: " + access + " is invalid.");
		}
		if (mode == FileMode.Append && canRead)
		{
			throw new ArgumentException("Append access can be requested only in write-only mode.");
		}
		// The normalized absolute path is what getName returns and what every error message shows.
		name = Path.getFullPath(path);
		java.io.File f = new java.io.File(name);
		// A root path has no parent, so dir is null and the check is skipped.
		java.io.File dir = f.getAbsoluteFile().getParentFile();
		if (dir != null && !dir.isDirectory())
		{
			throw new DirectoryNotFoundException("Could not find a part of the path '" + name + "'.");
		}
		if (f.isDirectory())
		{
			throw new IOException("Access to the path '" + name + "' is denied.");
		}
		boolean exists = f.exists();
		if (mode == FileMode.CreateNew && exists)
		{
			throw new IOException("The file '" + name + "' already exists.");
		}
		// Open and Truncate need an existing file; OpenOrCreate, Create and Append rely on "rw"
		// mode, which creates a missing file.
		if ((mode == FileMode.Open || mode == FileMode.Truncate) && !exists)
		{
			throw new FileNotFoundException("Could not find file '" + name + "'.", name);
		}
		try
		{
			file = new RandomAccessFile(f, canWrite ? "rw" : "r");
			if (mode == FileMode.Create || mode == FileMode.Truncate)
			{
				// Create empties an existing file; Truncate empties a file already known to exist.
				file.setLength(0);
			}
			// For modes other than Append, appendStart is 0, so the check in seek adds nothing to
			// the negative-position check.
			appendStart = mode == FileMode.Append ? file.length() : 0;
			if (mode == FileMode.Append)
			{
				file.seek(appendStart);
			}
		}
		catch (java.io.FileNotFoundException e)
		{
			// RandomAccessFile reports a file it cannot open with java.io.FileNotFoundException;
			// by this point the file's absence has already been handled for the modes that need
			// it.
			throw new UnauthorizedAccess(name, e);
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Thrown when the file exists but cannot be opened with the requested access.
	 */
	private static final class UnauthorizedAccess extends IOException
	{
		UnauthorizedAccess(String name, Throwable cause)
		{
			super("Access to the path '" + name + "' is denied.", cause);
		}
	}

	/**
	 * Every operation after close passes through here and fails with ObjectDisposedException
	 * instead of a NullPointerException.
	 */
	private RandomAccessFile file()
	{
		if (file == null)
		{
			throw new ObjectDisposedException(null, "Cannot access a closed file.");
		}
		return file;
	}

	/**
	 * The full path of the file.
	 */
	public String getName()
	{
		return name;
	}

	/** 002's name for getName (OdpExporter takes the saved file's extension from it). */
	public String char_() { return getName(); }

	@Override
	public boolean canRead()
	{
		// Reports false after close even when the stream was opened for reading.
		return file != null && canRead;
	}

	@Override
	public boolean canSeek()
	{
		return file != null;
	}

	@Override
	public boolean canWrite()
	{
		return file != null && canWrite;
	}

	@Override
	public long getLength()
	{
		try
		{
			return file().length();
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public long getPosition()
	{
		try
		{
			return file().getFilePointer();
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public void setPosition(long value)
	{
		// A negative value is rejected here as an argument error, while the Append floor is still
		// enforced by seek.
		if (value < 0)
		{
			throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
		}
		seek(value, SeekOrigin.Begin);
	}

	@Override
	public void flush()
	{
		// This only checks that the stream is open; writes go straight to the RandomAccessFile,
		// and no buffer is kept here.
		file();
	}

	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}
		if (offset < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException(offset < 0 ? "offset" : "count", "Non-negative number required.");
		}
		// The subtraction form cannot overflow int the way offset + count could.
		if (buffer.length - offset < count)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		if (!canRead)
		{
			throw new NotSupportedException("Stream does not support reading.");
		}
		try
		{
			int n = file().read(buffer, offset, count);
			// RandomAccessFile returns -1 at end of file; this stream reports 0 bytes read
			// instead.
			return n < 0 ? 0 : n;
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public int readByte()
	{
		if (!canRead)
		{
			throw new NotSupportedException("Stream does not support reading.");
		}
		try
		{
			// Returns 0 to 255 for a byte, or -1 at end of file.
			return file().read();
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public long seek(long offset, int origin)
	{
		try
		{
			long base;
			switch (origin)
			{
				case SeekOrigin.Begin:
					base = 0;
					break;
				case SeekOrigin.Current:
					base = file().getFilePointer();
					break;
				case SeekOrigin.End:
					base = file().length();
					break;
				default:
					throw new ArgumentException("Invalid seek origin.");
			}
			// For example, with the pointer at 4, seek(-10, Current) gives -6 and throws.
			long position = base + offset;
			if (position < 0)
			{
				throw new IOException("An attempt was made to move the position before the beginning of the stream.");
			}
			// For example, a 100-byte file opened in Append mode has appendStart 100, so seek(-1,
			// End) gives 99 and is refused.
			if (position < appendStart)
			{
				throw new IOException("Unable seek backward to overwrite data that previously existed in a file opened in Append mode.");
			}
			// Seeking past the end is allowed; the file grows only when bytes are written there.
			file().seek(position);
			return position;
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public void setLength(long value)
	{
		if (value < 0)
		{
			throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
		}
		if (!canWrite)
		{
			throw new NotSupportedException("Stream does not support writing.");
		}
		try
		{
			// RandomAccessFile.setLength pulls a pointer beyond the new end back to it, so the
			// pointer is saved first and restored afterwards.
			long position = file().getFilePointer();
			file().setLength(value);
			// The position stays where it was, even beyond the new end.
			file().seek(position);
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}
		if (offset < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException(offset < 0 ? "offset" : "count", "Non-negative number required.");
		}
		if (buffer.length - offset < count)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		if (!canWrite)
		{
			throw new NotSupportedException("Stream does not support writing.");
		}
		try
		{
			// Writes at the pointer, overwriting existing bytes or extending the file.
			file().write(buffer, offset, count);
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public void writeByte(byte value)
	{
		if (!canWrite)
		{
			throw new NotSupportedException("Stream does not support writing.");
		}
		try
		{
			// RandomAccessFile.write(int) stores the low 8 bits of the value.
			file().write(value);
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	protected void disposeResources(boolean disposing)
	{
		if (file != null)
		{
			try
			{
				file.close();
			}
			catch (java.io.IOException e)
			{
				throw new IOException(e.getMessage(), e);
			}
			finally
			{
				// The handle is nulled even if close throws, so later calls fail as disposed and a
				// second dispose skips the close.
				file = null;
			}
		}
		super.disposeResources(disposing);
	}
}
