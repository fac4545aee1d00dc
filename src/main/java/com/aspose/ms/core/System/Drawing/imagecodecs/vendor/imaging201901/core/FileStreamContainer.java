/*
 * Wraps a FileStream in a StreamContainer and tracks whether this container created the file and
 * whether that file is temporary, so a created temporary file is deleted once its stream is
 * disposed. The factories createFileStream and openFileStream are the only way to build one. Both
 * reject a null or empty path and pass disposeStream as true, so the container disposes the
 * stream. The file path is read from the stream at construction. It is used to delete the file
 * after disposal and to refuse a save whose destination is a FileStream on the same file. Every
 * public getter checks first that the container is not disposed.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.lang.Operators;

final public class FileStreamContainer extends StreamContainer
{
	/**
	 * True only for containers from createFileStream; it decides whether the temporary flag may
	 * change and whether disposal deletes the file.
	 */
	final private boolean isCreated;
	final private String filePath;
	/**
	 * Not final because the flag can change through setTemporal, and it is cleared after deletion
	 * so a repeated disposal callback does not delete the file again.
	 */
	private boolean isTemporal;

	private FileStreamContainer(FileStream fileStream, boolean isCreated, boolean isTemporal, boolean disposeStream)
	{
		this(fileStream, isCreated, isTemporal, disposeStream, false);
	}

	private FileStreamContainer(FileStream fileStream, boolean isCreated, boolean isTemporal, boolean disposeStream, boolean disposeDuplicatedStreams)
	{
		super(fileStream, disposeStream, disposeDuplicatedStreams);
		this.isCreated = isCreated;
		this.isTemporal = isTemporal;
		// The name is kept here because afterStreamDisposed needs it after the stream itself has
		// been disposed.
		this.filePath = fileStream.getName();
	}

	public final boolean isTemporal()
	{
		verifyNotDisposed();
		return isTemporal;
	}

	public final void setTemporal(boolean value)
	{
		verifyNotDisposed();
		// A container from openFileStream throws a FrameworkException here, so an opened file can
		// never be marked for deletion.
		checkStreamIsCreated();
		isTemporal = value;
	}

	public final boolean isCreated()
	{
		verifyNotDisposed();
		return isCreated;
	}

	public final String getFilePath()
	{
		verifyNotDisposed();
		return filePath;
	}

	/**
	 * Null-tolerant conversion: a null container yields a null stream instead of throwing.
	 */
	public static Stream to_Stream(FileStreamContainer fileStreamContainer)
	{
		Stream result = null;

		if (fileStreamContainer != null)
		{
			result = fileStreamContainer.getStream();
		}

		return result;
	}

	public static FileStream to_FileStream(FileStreamContainer fileStreamContainer)
	{
		FileStream result = null;

		if (fileStreamContainer != null)
		{
			// The constructors only hand a FileStream to the superclass, so this cast expects that
			// stream back.
			result = (FileStream)fileStreamContainer.getStream();
		}

		return result;
	}

	/**
	 * Public entry point that does not dispose duplicated streams.
	 */
	public static FileStreamContainer createFileStream(String fileLocation, boolean isTemporal)
	{
		return createFileStream(fileLocation, isTemporal, false);
	}

	static FileStreamContainer createFileStream(String fileLocation, boolean isTemporal, boolean disposeDuplicatedStreams)
	{
		if (StringExtensions.isNullOrEmpty(fileLocation))
		{
			throw new ArgumentNullException("fileLocation");
		}

		// File.create makes the file, so isCreated is true, and the container owns the stream.
		return new FileStreamContainer(File.create(fileLocation), true, isTemporal, true, disposeDuplicatedStreams);
	}

	/**
	 Opens the specified file stream.

	 @param fileLocation The file location.*/
	public static FileStreamContainer openFileStream(String fileLocation)
	{
		return openFileStream(fileLocation, false);
	}

	static FileStreamContainer openFileStream(String fileLocation, boolean disposeDuplicatedStreams)
	{
		if (StringExtensions.isNullOrEmpty(fileLocation))
		{
			throw new ArgumentNullException("fileLocation");
		}

		// isCreated and isTemporal are both false, so disposing this container never deletes the
		// file.
		return new FileStreamContainer(File.open(fileLocation, 3, 3, 3), false, false, true, disposeDuplicatedStreams);
	}

	@Override
	protected void afterStreamDisposed()
	{
		// Deletion needs both flags. For example, createFileStream(path, true) deletes path on
		// disposal, while an opened file stays because isCreated is false.
		if (isCreated && isTemporal)
		{
			File.delete(filePath);
			isTemporal = false;
		}

		super.afterStreamDisposed();
	}

	@Override
	protected void beforeSave(Stream destinationStream)
	{
		FileStream destinationFileStream = Operators.as(destinationStream, FileStream.class);
		// Names are compared after lower-casing with no other path normalization, so "Out.PNG" and
		// "out.png" count as the same file. A non-FileStream destination always passes.
		if (destinationFileStream != null && StringExtensions.equals(StringExtensions.toLower(destinationFileStream.getName()), StringExtensions.toLower(filePath)))
		{
			throw new FrameworkException("Saving to the same stream is not allowed.");
		}

		super.beforeSave(destinationStream);
	}

	private void checkStreamIsCreated()
	{
		if (!isCreated)
		{
			throw new FrameworkException("The stream was not created explicitly and cannot be marked as temporal or persistent.");
		}
	}
}
