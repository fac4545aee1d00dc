package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions;

/**
 * Raised when a linear equation system has no single solution.
 */
public class CantFindRootsException extends MetafilesException
{
	public CantFindRootsException()
	{
		super("Equation has no single solution.");
	}

	public CantFindRootsException(String message)
	{
		super(message);
	}
}
