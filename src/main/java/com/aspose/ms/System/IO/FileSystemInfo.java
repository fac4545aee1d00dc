package com.aspose.ms.System.IO;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;

/**
 * The Abstract class FileSystemInfo represents objects which can be a file (FileInfo class) or a sub-directory
 * (DirectoryInfo class).
 * 
 * This class just acts as a helper. It is not really meant to be instantiated ever. The concrete implementations meant
 * to be used will be either FileInfo class or DirectoryInfo class.
 * 
 */
@SerializableAttribute
public abstract class FileSystemInfo {
	
	// Fields 
	/**
	 * Fully qualified path of the direcory or file.
	 */
	protected String fullPath;

	private boolean refreshed = false;
	
	/**
	 * This is the path as the caller gave it. Subclasses set it, as FileInfo does in its
	 * constructor.
	 */
	protected String originalPath;

	/**
	 * Protected constructor that can be used by the concrete implementations, since this FileSystemInfo has to be
	 * abstract.
	 */
	protected FileSystemInfo() {
		// fullPath stays null until a subclass sets it; getLastWriteTime checks for that.
		fullPath = null;
	}

	public abstract void delete();
	
	/**
	 * Refreshes and initializes the properties of the FileSystemInfo class instance.
	 */
	public void refresh() {
		refreshed = true;
	}

	/**
	 * This check rejects null and whitespace-only input, for example "  ". It does not check which
	 * characters a path contains.
	 */
	protected static void validatePath(String path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        if (StringExtensions.trim(path).length() == 0) {
            throw new ArgumentException("An empty file name is not valid.");
        }
	}	
	/**
	 * Verifies the specified path of the file to see if the file exists in the file system.
	 * 
	 * @return the status of the file specified.
	 */
	public abstract boolean exists();	
	
	/**
	 * Returns the name of the current FS member.
	 * 
	 * @return the name of the current FS member.
	 */
	public abstract String getName();
	
	/**
	 * Returns the complete path of the current FS member.
	 * 
	 * @return the complete path of the current FS member.
	 */
	public String getFullName() {
		return fullPath;
	}
	
	/**
	 * Returns the extension part of the name of the current FS member.
	 * 
	 * @return the extension part of the name of the current FS member.
	 */
	public String getExtension() {
		// The extension comes from getName, so it reflects the current fullPath.
		return Path.getExtension(this.getName());
	}
	
	public DateTime getLastWriteTime(){
		// DateTime.MinValue is returned when there is no path, or when the path is missing or is a
		// directory.
		DateTime retval = DateTime.MinValue.Clone();
		if(fullPath != null)
		{
			java.io.File fl = new java.io.File(fullPath);
			if(fl.isFile())
				retval = DateTime.fromJava(new java.util.Date(fl.lastModified())).toLocalTime();
		}
		return retval;
	}	
}
