/*
 * Models one DER element as a tag byte, its value bytes and, for constructed tags, a list of child
 * elements; it can parse an encoded element and also build or re-encode one. Parsing copies the
 * value and, when bit 0x20 of the tag marks the element as constructed, splits it recursively into
 * children. Encoding writes the tag, the length and the value, and any children's encodings
 * replace the stored value.
 */
package com.aspose.ms.core.System.Security.Cryptography;

import com.aspose.ms.System.Security.Cryptography.CryptographicException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A DER-encoded ASN.1 element: a tag, a value and, for constructed tags, the child elements.
 */
public class ASN1
{
	private final byte _tag;
	private byte[] _value;
	private List<ASN1> _elements;

	public ASN1(byte tag)
	{
		this(tag, null);
	}

	public ASN1(byte tag, byte[] data)
	{
		_tag = tag;
		_value = data;
	}

	/**
	 * Parses one complete DER element (tag, length, value); constructed elements are parsed into
	 * children too.
	 */
	public ASN1(byte[] data)
	{
		if (data == null || data.length < 2)
			throw new CryptographicException("Invalid ASN.1 data");
		_tag = data[0];
		// pos is a one-slot cursor that readLength moves past the length bytes.
		int[] pos = { 1 };
		int length = readLength(data, pos);
		// A four-byte length with its top bit set comes back negative and is rejected here; any
		// bytes after the element are ignored.
		if (length < 0 || pos[0] + length > data.length)
			throw new CryptographicException("Invalid ASN.1 length");
		_value = new byte[length];
		System.arraycopy(data, pos[0], _value, 0, length);
		if ((_tag & 0x20) == 0x20)
			decodeChildren(_value);
	}

	private ASN1(byte tag, byte[] source, int offset, int length)
	{
		_tag = tag;
		_value = new byte[length];
		System.arraycopy(source, offset, _value, 0, length);
		if ((_tag & 0x20) == 0x20)
			decodeChildren(_value);
	}

	private void decodeChildren(byte[] content)
	{
		int[] pos = { 0 };
		while (pos[0] < content.length)
		{
			byte tag = content[pos[0]++];
			// A tag must be followed by at least one length byte.
			if (pos[0] >= content.length)
				throw new CryptographicException("Invalid ASN.1 data");
			int length = readLength(content, pos);
			if (length < 0 || pos[0] + length > content.length)
				throw new CryptographicException("Invalid ASN.1 length");
			add(new ASN1(tag, content, pos[0], length));
			pos[0] += length;
		}
	}

	/**
	 * In the short form, a first byte below 0x80 is the length itself. In the long form, the low
	 * seven bits of the first byte count the big-endian length bytes that follow, one to four of
	 * them; for example, 0x82 0x01 0x2C gives 300.
	 */
	private static int readLength(byte[] data, int[] pos)
	{
		int first = data[pos[0]++] & 0xFF;
		if ((first & 0x80) == 0)
			return first;
		int count = first & 0x7F;
		if (count == 0 || count > 4 || pos[0] + count > data.length)
			throw new CryptographicException("Invalid ASN.1 length");
		int length = 0;
		for (int i = 0; i < count; i++)
			length = (length << 8) | (data[pos[0]++] & 0xFF);
		return length;
	}

	public byte getTag()
	{
		return _tag;
	}

	/**
	 * The value bytes: the children's encodings when the element has children.
	 */
	public byte[] getValue()
	{
		// Children take precedence over the stored value, as in getBytes; the stored value is
		// returned as a copy.
		if (_elements != null && !_elements.isEmpty())
			return encodeChildren();
		return _value == null ? null : _value.clone();
	}

	public int getCount()
	{
		return _elements == null ? 0 : _elements.size();
	}

	public ASN1 get_Item(int index)
	{
		if (_elements == null || index < 0 || index >= _elements.size())
			return null;
		return _elements.get(index);
	}

	/**
	 * Appends a child and returns it, so nested structures can be built in one expression.
	 */
	public ASN1 add(ASN1 asn1)
	{
		// A null child is ignored and returned as null.
		if (asn1 != null)
		{
			if (_elements == null)
				_elements = new ArrayList<ASN1>();
			_elements.add(asn1);
		}
		return asn1;
	}

	private byte[] encodeChildren()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (ASN1 element : _elements)
		{
			byte[] b = element.getBytes();
			out.write(b, 0, b.length);
		}
		return out.toByteArray();
	}

	/**
	 * The DER encoding of the whole element.
	 */
	public byte[] getBytes()
	{
		byte[] value = (_elements != null && !_elements.isEmpty()) ? encodeChildren() : _value;
		int length = value == null ? 0 : value.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream(length + 6);
		out.write(_tag);
		if (length < 0x80)
		{
			out.write(length);
		}
		else
		{
			// Uses the long form with the fewest length bytes: 300 needs n = 2 and is written 0x82
			// 0x01 0x2C, while 127 still fits the short form.
			int n = length > 0xFFFFFF ? 4 : length > 0xFFFF ? 3 : length > 0xFF ? 2 : 1;
			out.write(0x80 | n);
			for (int i = n - 1; i >= 0; i--)
				out.write((length >>> (8 * i)) & 0xFF);
		}
		if (value != null)
			out.write(value, 0, value.length);
		return out.toByteArray();
	}
}
