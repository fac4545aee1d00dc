/*
 * Static file operations over java.io.File and java.nio.file.Files, with failures turned into this
 * library's exception types. Every method that takes a path, except exists, passes it through the
 * private file helper, which rejects a null or blank path and resolves it with Path.getFullPath.
 * copy, move and readAllText check the source and destination themselves before calling Files,
 * then wrap any java.io.IOException in the library's IOException with the cause kept. The create
 * and open methods build a FileStream, filling in default access and sharing where the caller
 * gives none.
 */
package com.aspose.ms.System.IO;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Static operations on files.
 */
public final class File
{
	private File()
	{
	}

	/**
	 * name is the argument name put into the exception, so copy and move report "sourceFileName"
	 * or "destFileName" for whichever path was bad.
	 */
	private static java.io.File file(String path, String name)
	{
		if (path == null)
		{
			throw new ArgumentNullException(name);
		}
		if (path.trim().length() == 0)
		{
			throw new ArgumentException("Empty file name is not legal.", name);
		}
		return new java.io.File(Path.getFullPath(path));
	}

	public static boolean exists(String path)
	{
		if (path == null || path.trim().length() == 0)
		{
			return false;
		}
		return new java.io.File(path).isFile();
	}

	/**
	 * Deletes the file; a missing file is not an error.
	 */
	public static void delete(String path)
	{
		java.io.File f = file(path, "path");
		java.io.File dir = f.getParentFile();
		// A missing parent directory is an error, but a missing file in an existing directory
		// makes delete return without doing anything.
		if (dir != null && !dir.isDirectory())
		{
			throw new DirectoryNotFoundException("Could not find a part of the path '" + f.getPath() + "'.");
		}
		if (f.exists() && !f.delete())
		{
			throw new IOException("Access to the path '" + f.getPath() + "' is denied.");
		}
	}

	public static void copy(String sourceFileName, String destFileName)
	{
		copy(sourceFileName, destFileName, false);
	}

	public static void copy(String sourceFileName, String destFileName, boolean overwrite)
	{
		java.io.File src = file(sourceFileName, "sourceFileName");
		java.io.File dst = file(destFileName, "destFileName");
		if (!src.isFile())
		{
			throw new FileNotFoundException("Could not find file '" + src.getPath() + "'.", src.getPath());
		}
		// Without overwrite an existing destination is rejected here, before Files.copy runs.
		if (dst.exists() && !overwrite)
		{
			throw new IOException("The file '" + dst.getPath() + "' already exists.");
		}
		try
		{
			if (overwrite)
			{
				Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			else
			{
				Files.copy(src.toPath(), dst.toPath());
			}
		}
		catch (java.io.IOException e)
		{
			// Keeps the message and the cause, so callers catch only the library's IOException.
			throw new IOException(e.getMessage(), e);
		}
	}

	public static void move(String sourceFileName, String destFileName)
	{
		java.io.File src = file(sourceFileName, "sourceFileName");
		java.io.File dst = file(destFileName, "destFileName");
		if (!src.isFile())
		{
			throw new FileNotFoundException("Could not find file '" + src.getPath() + "'.", src.getPath());
		}
		// An existing destination is always rejected, since move has no overwrite option.
		if (dst.exists())
		{
			throw new IOException("Cannot create a file when that file already exists.");
		}
		try
		{
			Files.move(src.toPath(), dst.toPath());
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Creates or overwrites the file, opened for reading and writing.
	 */
	public static FileStream create(String path)
	{
		return new FileStream(path, FileMode.Create, FileAccess.ReadWrite, FileShare.None);
	}

	/** Same as {@link #create}, under the name 002's SVG writer calls. */
	public static FileStream if__3(String path)
	{
		return create(path);
	}

	public static FileStream open(String path, int mode)
	{
		// Append mode gets write-only access and every other mode gets read/write; sharing is
		// always none.
		return new FileStream(path, mode, mode == FileMode.Append ? FileAccess.Write : FileAccess.ReadWrite, FileShare.None);
	}

	public static FileStream open(String path, int mode, int access)
	{
		return new FileStream(path, mode, access, FileShare.None);
	}

	public static FileStream open(String path, int mode, int access, int share)
	{
		return new FileStream(path, mode, access, share);
	}

	public static FileStream openRead(String path)
	{
		// Other openers may still read the file, while openWrite below shares nothing and creates
		// the file if it is missing.
		return new FileStream(path, FileMode.Open, FileAccess.Read, FileShare.Read);
	}

	public static FileStream openWrite(String path)
	{
		return new FileStream(path, FileMode.OpenOrCreate, FileAccess.Write, FileShare.None);
	}

	/**
	 * Reads the whole file as UTF-8 text (a byte order mark is skipped).
	 */
	public static String readAllText(String path)
	{
		java.io.File f = file(path, "path");
		if (!f.isFile())
		{
			throw new FileNotFoundException("Could not find file '" + f.getPath() + "'.", f.getPath());
		}
		try
		{
			// The whole file is read into memory and decoded as UTF-8 whatever its actual
			// encoding; invalid byte sequences become U+FFFD.
			String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
			// A UTF-8 byte order mark decodes to U+FEFF as the first char and is dropped here, so
			// bytes EF BB BF 41 give "A".
			return text.length() > 0 && text.charAt(0) == '\uFEFF' ? text.substring(1) : text;
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}
}
