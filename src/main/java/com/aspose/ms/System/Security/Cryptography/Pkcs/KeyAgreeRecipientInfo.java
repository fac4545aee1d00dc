/*
 * A recipient info of kind 2 that carries no data: each accessor returns a constant. Objects come
 * back null, the date is DateTime.MinValue and the version is 0.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Security.Cryptography.CryptographicAttributeObject;

public final class KeyAgreeRecipientInfo extends RecipientInfo
{
	public KeyAgreeRecipientInfo()
	{
		super(2);
	}

	public DateTime getDate()
	{
		return DateTime.MinValue;
	}

	public byte[] getEncryptedKey()
	{
		return null;
	}

	public AlgorithmIdentifier getKeyEncryptionAlgorithm()
	{
		return null;
	}

	public SubjectIdentifierOrKey getOriginatorIdentifierOrKey()
	{
		return null;
	}

	public CryptographicAttributeObject getOtherKeyAttribute()
	{
		return null;
	}

	public SubjectIdentifier getRecipientIdentifier()
	{
		return null;
	}

	public int getVersion()
	{
		return 0;
	}
}
