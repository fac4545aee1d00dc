package com.aspose.slides.core.callout.pdf.security;

import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfObject;
import com.aspose.slides.core.callout.pdf.PdfWriter;
import com.aspose.slides.internal.export.pdf.filters.ByteStreamEncoder;
import com.aspose.slides.util.StringHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The PDF standard security handler, revision 3 (RC4, 128-bit key): the /Encrypt dictionary with
 * the owner and user password entries, and the per-object keys that the file's strings and
 * streams are encoded with (PDF 1.7, 7.6.3, algorithms 1 to 5). All permissions are granted.
 */
public class EncryptionDictionary extends PdfObject
{
	private static final byte[] PADDING = {
			(byte) 0x28, (byte) 0xBF, (byte) 0x4E, (byte) 0x5E, (byte) 0x4E, (byte) 0x75, (byte) 0x8A, (byte) 0x41,
			(byte) 0x64, (byte) 0x00, (byte) 0x4E, (byte) 0x56, (byte) 0xFF, (byte) 0xFA, (byte) 0x01, (byte) 0x08,
			(byte) 0x2E, (byte) 0x2E, (byte) 0x00, (byte) 0xB6, (byte) 0xD0, (byte) 0x68, (byte) 0x3E, (byte) 0x80,
			(byte) 0x2F, (byte) 0x0C, (byte) 0xA9, (byte) 0xFE, (byte) 0x64, (byte) 0x53, (byte) 0x69, (byte) 0x7A };
	private static final int KEY_LENGTH = 16;
	private static final int PERMISSIONS = -4;

	private final byte[] fileId;
	private final byte[] ownerEntry;
	private final byte[] userEntry;
	private final byte[] fileKey;

	/**
	 * A missing owner password takes the user password, as the handler prescribes.
	 */
	public EncryptionDictionary(PdfContext context, EncryptionSettings settings, byte[] fileId)
	{
		super(context);
		this.fileId = fileId;
		String user = settings.getUserPassword() == null ? "" : settings.getUserPassword();
		String owner = StringHelper.isNotEmpty(settings.getOwnerPassword()) ? settings.getOwnerPassword() : user;

		// Algorithm 3: the owner entry is the padded user password under a key from the owner one.
		byte[] ownerKey = md5(pad(owner));
		for (int i = 0; i < 50; i++)
		{
			ownerKey = md5(ownerKey);
		}
		ownerEntry = rc4Rounds(ownerKey, pad(user));

		// Algorithm 2: the file key.
		byte[] permissions = { (byte) PERMISSIONS, (byte) (PERMISSIONS >> 8), (byte) (PERMISSIONS >> 16), (byte) (PERMISSIONS >> 24) };
		byte[] key = md5(pad(user), ownerEntry, permissions, fileId);
		for (int i = 0; i < 50; i++)
		{
			key = md5(key);
		}
		fileKey = key;

		// Algorithm 5: the user entry, 16 bytes of result and 16 of padding.
		byte[] userHash = rc4Rounds(fileKey, md5(PADDING, fileId));
		userEntry = new byte[32];
		System.arraycopy(userHash, 0, userEntry, 0, 16);
		System.arraycopy(PADDING, 0, userEntry, 16, 16);
	}

	/**
	 * Algorithm 1: the key of one object, from the file key and the object's number (generation 0).
	 */
	public ByteStreamEncoder createEncoder(int objectNumber)
	{
		byte[] objectKey = md5(fileKey, new byte[] { (byte) objectNumber, (byte) (objectNumber >> 8), (byte) (objectNumber >> 16), 0, 0 });
		return new ByteStreamEncoder(objectKey, Math.min(KEY_LENGTH + 5, 16));
	}

	/**
	 * The dictionary's own strings are not encoded.
	 */
	@Override
	public ByteStreamEncoder getEncoder()
	{
		return null;
	}

	public byte[] getFileId()
	{
		return fileId;
	}

	public void writeTo(PdfWriter writer)
	{
		writer.beginObject(this);
		writer.beginDictionary();
		writer.writeEntry("/Filter", "/Standard");
		writer.writeIntEntry("/V", 2);
		writer.writeIntEntry("/R", 3);
		writer.writeIntEntry("/Length", KEY_LENGTH * 8);
		writer.writeEntry("/O", "<" + StringHelper.toHex(ownerEntry) + ">");
		writer.writeEntry("/U", "<" + StringHelper.toHex(userEntry) + ">");
		writer.writeIntEntry("/P", PERMISSIONS);
		writer.endDictionary();
		writer.endObject();
	}

	/**
	 * RC4 with the key, then 19 more times with each key byte XOR the round number.
	 */
	private static byte[] rc4Rounds(byte[] key, byte[] data)
	{
		byte[] result = new ByteStreamEncoder(key, KEY_LENGTH).encode(data);
		for (int round = 1; round <= 19; round++)
		{
			byte[] roundKey = new byte[KEY_LENGTH];
			for (int j = 0; j < KEY_LENGTH; j++)
			{
				roundKey[j] = (byte) (key[j] ^ round);
			}
			result = new ByteStreamEncoder(roundKey, KEY_LENGTH).encode(result);
		}
		return result;
	}

	/**
	 * The first 32 bytes of the password, filled up from the padding string.
	 */
	private static byte[] pad(String password)
	{
		byte[] bytes = password.getBytes(StandardCharsets.ISO_8859_1);
		byte[] padded = new byte[32];
		int n = Math.min(bytes.length, 32);
		System.arraycopy(bytes, 0, padded, 0, n);
		System.arraycopy(PADDING, 0, padded, n, 32 - n);
		return padded;
	}

	private static byte[] md5(byte[]... parts)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("MD5");
			for (byte[] part : parts)
			{
				digest.update(part);
			}
			return digest.digest();
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
