/*
 * Fixes the hash name to SHA-1, and create returns an anonymous concrete subclass.
 */
package com.aspose.ms.System.Security.Cryptography;

/**
 * The SHA-1 hash algorithm.
 */
public abstract class SHA1 extends HashAlgorithm
{
	protected SHA1()
	{
		super("SHA-1");
	}

	public static SHA1 create()
	{
		return new SHA1()
		{
		};
	}
}
