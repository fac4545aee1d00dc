package com.aspose.ms.System.IO;

import com.aspose.ms.System.Environment;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.Text.msStringBuilder;

/**
 * FileLoadException - Represents the exception that is thrown when the file is found, but cannot be loaded. 
 * 
 */
@SerializableAttribute
public class FileLoadException extends IOException {
   
	/**
	 * Stays null unless a constructor is given a file name; toString then leaves the name out.
	 */
	private String fileName = null;
	
	/**
	 * Creates new exception with default message. 
	 */
	public FileLoadException() {
		super("Could not load the specified file.");
	}

	/**
	 * Creates new exception with the specified message.
	 *
	 * @param message The message describing the error.
	 */
	public FileLoadException(String message) {
		super(message);
	}

	/**
	 * Creates new exception with the specified message and the name of the file causing the exception.
	 *
	 * @param message The message describing the error.
	 * @param fileName The name of the file causing the exception.
	 */
	public FileLoadException(String message, String fileName) {
		super(message);
		this.fileName = fileName;
	}

	/**
	  * Creates new exception with the specified message and cause.
	  *
	  * @param message The message describing the error.
	  * @param exception The exception causing the error.
	  */
	public FileLoadException(String message, Throwable exception) {
		super(message, exception);
	}
	 
	/**
	 * Creates new exception with the specified message, the name of the file causing the exception, and cause.
	 *
	 * @param message The message describing the error.
	 * @param fileName The name of the file causing the exception.
	 * @param exception The exception causing the error.
	 */
	public FileLoadException(String message, String fileName, Throwable exception) {
		super(message, exception);
		this.fileName = fileName;
	}
	
	/**
	 * Gets the full name of the file that caused the exception.
	 */
	public String getFileName() {
		return fileName;		
	}	
	
	/**
	 * Returns a user-friendly string representation of the exception.
	 *
	 * @return a user-friendly string representation of the exception.
	 */
	@Override
	public String toString()
	{
		// For example, message "bad" with file "a.dll" and cause "x" gives
		// "com.aspose.ms.System.IO.FileLoadException: bad : a.dll ----> x", followed by one stack
		// frame per line.
		msStringBuilder builder = new msStringBuilder("com.aspose.ms.System.IO.FileLoadException");
		builder.appendFormat(": {0}", getMessage());
		// Only a null name is skipped here; an empty name still adds " : ".
		if (fileName != null) {
			builder.appendFormat(" : {0}", fileName);
		}
		if (getCause() != null) {
			builder.appendFormat(" ----> {0}", getCause().getMessage());
		}
		if (getStackTrace() != null) {
			for (StackTraceElement element : getStackTrace()) {
				builder.append(Environment.NewLine);
				builder.append(element.toString());
			}
		}
		return builder.toString();
	}	
	
}
