package com.aspose.ms.System.Security.Cryptography;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The base of the hash algorithms, computed with a JDK MessageDigest.
 */
public abstract class HashAlgorithm
{
	private final MessageDigest _digest;

	protected HashAlgorithm(String digestName)
	{
		try
		{
			_digest = MessageDigest.getInstance(digestName);
		}
		catch (NoSuchAlgorithmException ex)
		{
			throw new CryptographicException(ex.getMessage(), ex);
		}
	}

	/**
	 * Hashes the buffer (after any data given to transformBlock) and starts a new hash.
	 */
	public byte[] computeHash(byte[] buffer)
	{
		if (buffer == null)
			throw new ArgumentNullException("buffer");
		_digest.update(buffer);
		return _digest.digest();
	}

	/**
	 * Adds a block of input to the hash and copies it to the output buffer, when one is given.
	 */
	public int transformBlock(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset)
	{
		if (inputBuffer == null)
			throw new ArgumentNullException("inputBuffer");
		if (inputOffset < 0 || inputCount < 0 || inputOffset + inputCount > inputBuffer.length)
			throw new ArgumentOutOfRangeException("inputOffset");
		_digest.update(inputBuffer, inputOffset, inputCount);
		if (outputBuffer != null && (outputBuffer != inputBuffer || inputOffset != outputOffset))
			System.arraycopy(inputBuffer, inputOffset, outputBuffer, outputOffset, inputCount);
		return inputCount;
	}
}
