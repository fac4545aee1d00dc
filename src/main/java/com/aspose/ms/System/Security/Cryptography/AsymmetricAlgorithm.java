package com.aspose.ms.System.Security.Cryptography;

/**
 * The base of the asymmetric algorithms (RSA, DSA).
 */
public abstract class AsymmetricAlgorithm
{
	protected AsymmetricAlgorithm()
	{
	}
}
