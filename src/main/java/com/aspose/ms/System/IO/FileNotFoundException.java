package com.aspose.ms.System.IO;

import com.aspose.ms.System.Environment;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;

/**
 * The exception that is thrown when an attempt to access a file that does not exist on disk fails.
 */
@SerializableAttribute
public class FileNotFoundException extends IOException {

	/**
	 * Set only by the constructors that take a file name.
	 */
	private String fileName = null;

	/**
	 * Creates new exception with default message.
	 */
	public FileNotFoundException() {
		super("Unable to find the specified file.");
	}

	/**
	 * Creates new exception with the specified message.
	 *
	 * @param message The message describing the error.
	 */
	public FileNotFoundException(String message) {
		super(message);
	}

	/**
	 * Creates new exception with the specified message and cause.
	 *
	 * @param exception The exception causing the error.
	 * @param message The message describing the error.
	 */
	public FileNotFoundException(String message, Throwable exception) {
		super(message, exception);
	}

	/**
	 * Creates new exception with the specified message and the name of the file causing the exception.
	 *
	 * @param fileName The name of the file causing the exception.
	 * @param message The message describing the error.
	 */
	public FileNotFoundException(String message, String fileName) {
		super(message);
		this.fileName = fileName;
	}

	/**
	 * Creates new exception with the specified message, the name of the file causing the exception, and cause.
	 *
	 * @param exception The exception causing the error.
	 * @param fileName The name of the file causing the exception.
	 * @param message The message describing the error.
	 */
	public FileNotFoundException(String message, String fileName, Throwable exception) {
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
	 * Gets the message that describes the current exception. If no message was given but a file name is set, a
	 * default message naming that file is returned.
	 *
	 * @return the message that describes the current exception.
	 */
	@Override
	public String getMessage() {
		// The fallback applies only when the message itself is null, for example new
		// FileNotFoundException(null, "a.txt"); any non-null message, even an empty one, is
		// returned as is.
		if (super.getMessage() == null && fileName != null) {
			return StringExtensions.format(CultureInfo.getCurrentCulture(),
					"Could not load file or assembly '{0}' or one of" + " its dependencies. The system cannot find the"
							+ " file specified.",
					fileName);
		} else {
			return super.getMessage();
		}
	}

	/**
	 * Returns a user-friendly string representation of the exception.
	 *
	 * @return a user-friendly string representation of the exception.
	 */
	@Override
	public String toString() {
		// For example, message "m" with file "a.txt" gives
		// "com.aspose.ms.System.IO.FileNotFoundException: m", then a new line with "File name:
		// 'a.txt'", then one stack frame per line.
		msStringBuilder builder = new msStringBuilder("com.aspose.ms.System.IO.FileNotFoundException");
		builder.appendFormat(": {0}", getMessage());
		// Both null and empty names are left out of the text.
		if (fileName != null && fileName.length() > 0) {
			builder.append(Environment.NewLine);
			builder.appendFormat("File name: '{0}'", fileName);
		}
		if (getCause() != null) {
			// The cause is reduced to its message; its own stack trace is not included.
			builder.appendFormat(" ---> {0}", getCause().getMessage());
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
