/*
 * Models a DER private-key-info structure holding a version integer, an algorithm OID, an octet
 * string of key bytes and optional attributes. parse fills the fields from bytes, and encode
 * rebuilds the same layout. The static helpers turn the inner key bytes into RSA key objects and
 * back. decodePrivateKey reads a nine-integer sequence into CRT parameters and sizes each value
 * from the modulus length, and encodePrivateKey writes them in the same order. The public-key
 * helpers handle a single integer kept in a KeyHolder, and encodeAsymmetricKey picks the RSA
 * encoder by the key's runtime type.
 */
package com.aspose.slides.chars.support.security.pkcs;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.slides.chars.console.ArrayHelper;
import com.aspose.slides.chars.console.ArrayWrapper;
import com.aspose.slides.chars.console.security.cryptography.AsymmetricKeyBase;
import com.aspose.ms.System.Security.Cryptography.CryptographicException;
import com.aspose.slides.chars.console.security.cryptography.KeyConfig;
import com.aspose.slides.chars.console.security.cryptography.KeyHolder;
import com.aspose.slides.chars.console.security.cryptography.RsaPrivateCrtKeyParams;
import com.aspose.slides.chars.console.security.cryptography.RsaPrivateKey;
import com.aspose.slides.chars.console.security.cryptography.RsaPrivateKeyConfigured;
import com.aspose.slides.chars.console.security.cryptography.RsaPublicKey;
import com.aspose.slides.internal.runtime.core.collections.util.iterators.adapters.CollectionIterators;

import java.util.Iterator;

public class PrivateKeyInfo
{
	/**
	 * Defaults to 0 and the setter rejects negatives; parse stores only one content byte and
	 * encode writes only the low byte, so only 0 to 255 round-trips.
	 */
	private int version;

	public PrivateKeyInfo()
	{
		this.version = 0;
		this.attributes = new ArrayList();
	}

	/**
	 * Runs the default constructor first so the attribute list exists before parse appends to it;
	 * malformed input raises CryptographicException from parse.
	 */
	public PrivateKeyInfo(byte[] data) 
	{
		this();
		this.parse(data);
	}

	private String algorithm;

	public String getAlgorithm()
	{
		return algorithm;
	}

	public void setAlgorithm(String value)
	{
		algorithm = value;
	}

	private byte[] privateKey;
	private ArrayList attributes;

	public ArrayList getAttributes()
	{
		return attributes;
	}

	/**
	 * Returns a copy so callers cannot alter the stored key; null until the key is set or parsed.
	 */
	public byte[] getPrivateKey() throws CloneNotSupportedException
	{
		if (privateKey == null)
			return null;
		return (byte[])privateKey.clone();
	}

	public void setPrivateKey(byte[] value) throws CloneNotSupportedException
	{
		// Null is rejected here, while encode passes the stored array to the 0x04 node as is.
		if (value == null)
			throw new ArgumentNullException("PrivateKey");
		privateKey = (byte[])value.clone();
	}

	public int getVersion()
	{
		return version;
	}

	public void setVersion(int value)
	{
		if (value < 0)
		{
			throw new ArgumentOutOfRangeException("value", "negative version");
		}
		version = value;
	}

		///#region PKCS #8

	private void parse(byte[] data)
	{
		// Expects an outer SEQUENCE (0x30) with an INTEGER version (0x02), then an algorithm
		// SEQUENCE whose first child is an OID (0x06), then the key node, then optional
		// attributes.
		Asn1Object privateKeyInfo = new Asn1Object(data);

		if (privateKeyInfo.getTag() != 0x30)
			throw new CryptographicException("invalid PrivateKeyInfo");

		Asn1Object enumerator = privateKeyInfo.getChild(0);
		if (enumerator.getTag() != 0x02)
			throw new CryptographicException("invalid version");

		// Only the first content byte is used, masked to 0..255; content {0x00} gives version 0.
		version = enumerator.getContent()[0] & 255;

		// algorithm
		enumerator = privateKeyInfo.getChild(1);
		if (enumerator.getTag() != 0x30)
			throw new CryptographicException("invalid algorithm");
		Asn1Object asn = enumerator.getChild(0);
		if (asn.getTag() != 0x06)
			throw new CryptographicException("missing algorithm OID");

		algorithm = DerUtil.decodeOid(asn);

		asn = privateKeyInfo.getChild(2);
		// The tag of this child is not checked; its raw content becomes the key bytes.
		privateKey = asn.getContent();

		if (privateKeyInfo.getChildCount() > 3)
		{
			// attributes
			asn = privateKeyInfo.getChild(3);
			for (int i = 0; i < asn.getChildCount(); i++)
				attributes.addItem(asn.getChild(i));
		}
	}

	public byte[] encode()
	{
		Asn1Object algorithmSequence = new Asn1Object((byte)0x30);
		algorithmSequence.addChild(DerUtil.encodeOid(algorithm));
		// The algorithm identifier is the OID followed by an empty NULL (0x05) as parameters.
		algorithmSequence.addChild(new Asn1Object((byte)0x05));

		Asn1Object privateKeyInfo = new Asn1Object((byte)0x30);
		privateKeyInfo.addChild(new Asn1Object((byte)0x02, new byte[]{(byte) version}));
		privateKeyInfo.addChild(algorithmSequence);
		privateKeyInfo.addChild(new Asn1Object((byte)0x04, privateKey));

		// Attributes go under context tag 0xa0 and are left out when the list is empty, so parsing
		// the result then finds only three children.
		if (attributes.size() > 0)
		{
			Asn1Object attr = new Asn1Object((byte)0xa0);
			for (Iterator iterator = CollectionIterators.iteratorOf(attributes); iterator.hasNext();)
			{
				Asn1Object entry = (Asn1Object)iterator.next();
				attr.addChild(entry);
			}
			privateKeyInfo.addChild(attr);
		}

		return privateKeyInfo.getEncoded();
	}

		///#endregion

		///#region Key Operations

	private static byte[] stripLeadingZero(byte[] value)
	{
		// Drops a single leading zero byte, the sign padding DER adds when the top bit is set;
		// {0x00, 0xC1, 0x02} becomes {0xC1, 0x02}, and an empty array fails at value[0].
		int src = 0;
		int dst = value.length;

		// Try to detect multi-precision number and strip leading zero
		if (value[0] == 0)
		{
			src++;
			dst--;
		}

		byte[] result = new byte[dst];
		ArrayHelper.copy(ArrayWrapper.wrap(value), src, ArrayWrapper.wrap(result), 0, dst);
		return result;
	}

	private static byte[] toFixedLength(byte[] value, int length)
	{
		// Equal length returns the same array instance, not a copy.
		if (value.length == length) // nothing to do
			return value;

		if (value.length > length)
		{
			// Only one byte is removed, so the result has the requested length only when the input
			// was exactly one byte longer.
			return stripLeadingZero(value);
		}

		// pad with leading zeros
		byte[] result = new byte[length];
		// Right-aligns the value; {0x05} at length 3 becomes {0x00, 0x00, 0x05}.
		ArrayHelper.copy(ArrayWrapper.wrap(value), 0, ArrayWrapper.wrap(result), length - value.length, value.length);
		return result;
	}

	public static RsaPrivateKey decodePrivateKey(byte[] privateKey)
	{
		Asn1Object privateKeyAsn = new Asn1Object(privateKey);
		if (privateKeyAsn.getTag() != 0x30)
			throw new CryptographicException("invalid private key format");

		// version
		if (privateKeyAsn.getChild(0).getTag() != 0x02)
			throw new CryptographicException("missing version");

		// The nine children read below are version, modulus, public exponent, private exponent, p,
		// q, dP, dQ and qInv.
		if (privateKeyAsn.getChildCount() < 9)
			throw new CryptographicException("not enough key parameters");

		RsaPrivateCrtKeyParams par = new RsaPrivateCrtKeyParams();
		par.modulus = stripLeadingZero(privateKeyAsn.getChild(1).getContent());
		// For a 2048-bit modulus stored as 257 bytes with a sign zero, size is 256, so the private
		// exponent is fixed at 256 bytes and the CRT values at 128.
		int size = par.modulus.length;
		int size2 = size >> 1;
		par.privateExponent = toFixedLength(privateKeyAsn.getChild(3).getContent(), size);
		par.dP = toFixedLength(privateKeyAsn.getChild(6).getContent(), size2);
		par.dQ = toFixedLength(privateKeyAsn.getChild(7).getContent(), size2);
		par.publicExponent = stripLeadingZero(privateKeyAsn.getChild(2).getContent());
		par.qInv = toFixedLength(privateKeyAsn.getChild(8).getContent(), size2);
		par.p = toFixedLength(privateKeyAsn.getChild(4).getContent(), size2);
		par.q = toFixedLength(privateKeyAsn.getChild(5).getContent(), size2);

		RsaPrivateKey rsa = null;

		// Tries the default key first; on CryptographicException it retries with a key built from
		// a KeyConfig in mode 1, and errors from that retry propagate.
		try
		{
			rsa = RsaPrivateKey.create();
			rsa.init(par.getParameters());
		}
		catch (CryptographicException ex)
		{
			KeyConfig kc = new KeyConfig();
			kc.setMode(1);

			rsa = new RsaPrivateKeyConfigured(kc);
			rsa.init(par.getParameters());
		}

		return rsa;
	}

	public static byte[] encodePrivateKey(RsaPrivateKey privateKey)
	{
		RsaPrivateCrtKeyParams privateKeyParam = privateKey.getPrivateKeyData(true).getParameters();
		Asn1Object rsaPrivateKey = new Asn1Object((byte)0x30);
		// Version is always written as 0, and the integers follow the order decodePrivateKey reads
		// by index.
		rsaPrivateKey.addChild(new Asn1Object((byte)0x02, new byte[]{(byte)0x00}));
		rsaPrivateKey.addChild(DerUtil.encodeInteger(privateKeyParam.modulus));
		rsaPrivateKey.addChild(DerUtil.encodeInteger(privateKeyParam.publicExponent));
		rsaPrivateKey.addChild(DerUtil.encodeInteger(privateKeyParam.privateExponent));
		rsaPrivateKey.addChild(DerUtil.encodeInteger(privateKeyParam.p));
		rsaPrivateKey.addChild(DerUtil.encodeInteger(privateKeyParam.q));
		rsaPrivateKey.addChild(DerUtil.encodeInteger(privateKeyParam.dP));
		rsaPrivateKey.addChild(DerUtil.encodeInteger(privateKeyParam.dQ));
		rsaPrivateKey.addChild(DerUtil.encodeInteger(privateKeyParam.qInv));

		return rsaPrivateKey.getEncoded();
	}

	public static RsaPublicKey decodePublicKey(byte[] publicKey, KeyHolder publicKeyParams)
	{
		Asn1Object publicKeyAsn = new Asn1Object(publicKey);
		// The key must be a single DER INTEGER.
		if (publicKeyAsn.getTag() != 0x02)
			throw new CryptographicException("invalid private key format");

		// The caller's holder is changed in place: its value is fitted to 20 bytes and then used
		// to initialise the key.
		publicKeyParams.value = toFixedLength(publicKeyAsn.getContent(), 20);

		RsaPublicKey rsa = RsaPublicKey.create();
		rsa.init(publicKeyParams.getParameters());

		return rsa;
	}

	public static byte[] encodePublicKey(RsaPublicKey publicKey)
	{
		KeyHolder publicKeyParam = publicKey.getPublicKeyData(true).getParameters();
		// The counterpart of decodePublicKey, emitting only the holder's value as one INTEGER.
		Asn1Object rsaPublicKey = DerUtil.encodeInteger(publicKeyParam.value);

		return rsaPublicKey.getEncoded();
	}

	public static byte[] encodeAsymmetricKey(AsymmetricKeyBase key)
	{
		if (key instanceof RsaPrivateKey)
			return encodePrivateKey((RsaPrivateKey)key);
		if (key instanceof RsaPublicKey)
			return encodePublicKey((RsaPublicKey)key);

		// Any other key type is rejected, and the key's toString goes into the message.
		throw new CryptographicException("Unknown asymmetric algorithm {0}", key.toString());
	}

		///#endregion
}
