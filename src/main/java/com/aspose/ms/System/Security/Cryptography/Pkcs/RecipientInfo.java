package com.aspose.ms.System.Security.Cryptography.Pkcs;

/**
 * Information about one recipient of an EnvelopedCms message.
 */
public abstract class RecipientInfo
{
	private final int _type;

	/**
	 * @param type a RecipientInfoType value: 1 KeyTransport, 2 KeyAgreement
	 */
	RecipientInfo(int type)
	{
		_type = type;
	}

	public int getType()
	{
		return _type;
	}

	public abstract SubjectIdentifier getRecipientIdentifier();
}
