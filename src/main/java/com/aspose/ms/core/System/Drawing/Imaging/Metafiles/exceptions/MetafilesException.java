package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions;

/**
 * Raised when a metafile can't be read, written or played. Unchecked: the readers throw it
 * from constructors and helpers that declare nothing.
 */
public class MetafilesException extends RuntimeException
{
	public MetafilesException()
	{
		super();
	}

	public MetafilesException(String message)
	{
		super(message);
	}

	public MetafilesException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public MetafilesException(Throwable cause)
	{
		super(cause);
	}
}
