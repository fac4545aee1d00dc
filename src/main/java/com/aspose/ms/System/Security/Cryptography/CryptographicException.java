package com.aspose.ms.System.Security.Cryptography;

import com.aspose.ms.System.SystemException;

/**
 * The exception thrown when an error occurs during a cryptographic operation.
 */
public class CryptographicException extends SystemException
{
	public CryptographicException()
	{
		super("Error occurred during a cryptographic operation.");
	}

	public CryptographicException(String message)
	{
		super(message);
	}

	public CryptographicException(String message, Throwable inner)
	{
		super(message, inner);
	}
}
