/*
 * FileInfo wraps one file path. The constructor rejects null or blank names, keeps the caller's
 * text for toString and error messages, and resolves the full path that the other members use. The
 * text reader/writer helpers, openRead and openWrite all lead to the three-argument open, which
 * builds the FileStream; shorter overloads default to ReadWrite access and no sharing. moveTo
 * updates the stored full path after a move, while copyTo and replace return a new FileInfo for
 * the destination.
 */
package com.aspose.ms.System.IO;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;

@SerializableAttribute
public final class FileInfo extends FileSystemInfo
{
	public FileInfo(String fileName)
	{
		// The null check comes first so the error names "fileName"; validatePath then rejects
		// blank text such as "   ".
		if (fileName == null) {
			throw new ArgumentNullException("fileName");
		}
		validatePath(fileName);
		this.originalPath = fileName;
		// originalPath keeps the text as given, such as a relative name, while every file
		// operation here uses the resolved fullPath.
		fullPath = Path.getFullPath(fileName);
	}

	@Override
	public final boolean exists()
	{
		return new java.io.File(fullPath).exists();
	}

	@Override
	public final String getName()
	{
		return Path.getFileName(fullPath);
	}

	public final long getLength()
	{
		// Existence is checked first so the error message quotes originalPath rather than the
		// resolved path.
		if (!exists()) {
			throw new FileNotFoundException(StringExtensions.concat(new String[]{"Could not find file \"", originalPath, "\"."}),
					originalPath);
		}
		java.io.File f = new java.io.File(fullPath);
		return f.length();
	}

	public final String getDirectoryName()
	{
		return Path.getDirectoryName(fullPath);
	}

	public final DirectoryInfo getDirectory()
	{
		return new DirectoryInfo(getDirectoryName());
	}

	public final StreamReader openText()
	{
		return new StreamReader(open(FileMode.Open, FileAccess.Read));
	}

	public final StreamWriter createText()
	{
		return new StreamWriter(open(FileMode.Create, FileAccess.Write));
	}

	public final StreamWriter appendText()
	{
		return new StreamWriter(open(FileMode.Append, FileAccess.Write));
	}

	public final FileStream create()
	{
		return File.create(fullPath);
	}

	public final FileStream openRead()
	{
		return open(FileMode.Open, FileAccess.Read, FileShare.Read);
	}

	public final FileStream openWrite()
	{
		return open(FileMode.OpenOrCreate, FileAccess.Write);
	}

	public final FileStream open(int mode)
	{
		return open(mode, FileAccess.ReadWrite);
	}


	public final FileStream open(int mode, int access)
	{
		return open(mode, access, FileShare.None);
	}

	public final FileStream open(int mode, int access, int share)
	{
		java.io.File f = new java.io.File(fullPath);
		// A directory at the path is reported as not found; a missing path goes on to FileStream,
		// where the mode decides the outcome.
		if (f.exists() && f.isDirectory()) {
			throw new FileNotFoundException(fullPath);
		}
		return new FileStream(fullPath, mode, access, share);
	}

	@Override
	public final void delete()
	{
		File.delete(fullPath);
	}

	public final void moveTo(String destFileName)
	{
		if (destFileName == null) {
			throw new ArgumentNullException("destFileName");
		}
		// Only the resolved form is compared with the current path; File.move itself still
		// receives destFileName as given.
		String newFullPath = Path.getFullPath(destFileName);
		// Moving onto its own full path returns early, without touching the file system.
		if (StringExtensions.equals(newFullPath, getFullName()))
			return;
		if (!File.exists(fullPath)) {
			throw new FileNotFoundException();
		}
		File.move(fullPath, destFileName);
		// fullPath changes only after File.move returns, so a move that throws leaves this object
		// naming the source.
		fullPath = newFullPath;
	}

	public final FileInfo copyTo(String destFileName)
	{
		return copyTo(destFileName, false);
	}


	public final FileInfo copyTo(String destFileName, boolean overwrite)
	{
		if (destFileName == null) {
			throw new ArgumentNullException("destFileName");
		}
		// An empty name is reported with the parameter name, while whitespace-only text such as "
		// " fails the trimmed check below.
		if (destFileName.length() == 0) {
			throw new ArgumentException("An empty file name is not valid.", "destFileName");
		}
		if (StringExtensions.trim(destFileName).length() == 0) {
			throw new ArgumentException("An empty file name is not valid.");
		}
		String newFullPath = Path.getFullPath(destFileName);
		// With overwrite set, an existing destination is deleted before copying; without it,
		// File.copy decides what happens to an existing file.
		if (overwrite && File.exists(newFullPath)) {
			File.delete(newFullPath);
		}
		File.copy(fullPath, newFullPath);
		// This instance still names the source file; the copy gets its own FileInfo.
		return new FileInfo(newFullPath);
	}

	@Override
	public final String toString()
	{
		return originalPath;
	}

	public final FileInfo replace(String destinationFileName, String destinationBackupFileName)
	{
		if (!exists()) {
			throw new FileNotFoundException();
		}
		if (destinationFileName == null) {
			throw new ArgumentNullException("destinationFileName");
		}
		if (destinationFileName.length() == 0) {
			throw new ArgumentException("An empty file name is not valid.", "destinationFileName");
		}
		String fullDestinationPath = Path.getFullPath(destinationFileName);
		if (!File.exists(fullDestinationPath)) {
			throw new FileNotFoundException();
		}
		if (destinationBackupFileName != null) {
			if (destinationBackupFileName.length() == 0) {
				throw new ArgumentException("An empty file name is not valid.", "destinationBackupFileName");
			}
			// The backup is taken before the destination is overwritten, so it holds the
			// destination's old content.
			File.copy(fullDestinationPath, Path.getFullPath(destinationBackupFileName), true);
		}
		File.copy(fullPath, fullDestinationPath, true);
		// The source is deleted only after it has been copied onto the destination, so the
		// returned FileInfo names the only remaining copy.
		File.delete(fullPath);
		return new FileInfo(fullDestinationPath);
	}

	public final FileInfo replace(String destinationFileName, String destinationBackupFileName, boolean ignoreMetadataErrors)
	{
		return replace(destinationFileName, destinationBackupFileName);
	}
}
