/*
 * Holds one key-transport recipient's encrypted key, key-encryption algorithm, recipient
 * identifier and version, as EnvelopedCms.decode builds them. Each getter returns the stored
 * reference directly, so callers get the same byte array and objects that were passed in.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

public final class KeyTransRecipientInfo extends RecipientInfo
{
	private byte[] _encryptedKey;
	private AlgorithmIdentifier _keyEncryptionAlgorithm;
	private SubjectIdentifier _recipientIdentifier;
	private int _version;

	public KeyTransRecipientInfo(byte[] encryptedKey, AlgorithmIdentifier keyEncryptionAlgorithm, SubjectIdentifier recipientIdentifier, int version)
	{
		// The kind value 1 is passed to the base class for key-transport recipients.
		super(1);
		_encryptedKey = encryptedKey;
		_keyEncryptionAlgorithm = keyEncryptionAlgorithm;
		_recipientIdentifier = recipientIdentifier;
		_version = version;
	}

	public byte[] getEncryptedKey()
	{
		return _encryptedKey;
	}

	public AlgorithmIdentifier getKeyEncryptionAlgorithm()
	{
		return _keyEncryptionAlgorithm;
	}

	public SubjectIdentifier getRecipientIdentifier()
	{
		return _recipientIdentifier;
	}

	public int getVersion()
	{
		return _version;
	}
}
