package com.aspose.email;

import com.aspose.ms.System.Text.Encoding;
import java.nio.charset.Charset;

/**
 * What a message, an attachment and a recipient share: their properties and typed reads of them.
 */
public abstract class MapiPropertyContainer
{
	private final MapiPropertyCollection properties = new MapiPropertyCollection();

	public MapiPropertyCollection getProperties()
	{
		return properties;
	}

	public void setProperty(MapiProperty property)
	{
		properties.add(property);
	}

	/**
	 * The value bytes of the property, or null when it is absent.
	 */
	byte[] tryGetPropertyData(long tag)
	{
		MapiProperty p = properties.get(tag);
		return p == null ? null : p.getData();
	}

	/**
	 * A PT_BOOLEAN value, or null when absent.
	 */
	public Boolean getPropertyBoolean(long tag)
	{
		byte[] data = tryGetPropertyData(tag);
		return data == null || data.length == 0 ? null : data[0] != 0;
	}

	/**
	 * A PT_LONG value, or null when absent.
	 */
	Integer getPropertyInt32(long tag)
	{
		byte[] data = tryGetPropertyData(tag);
		if (data == null || data.length < 4)
			return null;
		return (data[0] & 0xFF) | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16 | (data[3] & 0xFF) << 24;
	}

	/**
	 * A PT_UNICODE or PT_STRING8 value without its terminating zeros, or null when absent.
	 */
	String tryGetPropertyString(long tag)
	{
		byte[] data = tryGetPropertyData(tag);
		if (data == null)
			return null;
		String s = (tag & 0xFFFF) == 0x001F ? Encoding.UNICODE.getString(data) : new String(data, Charset.forName("windows-1252"));
		int end = s.indexOf('\0');
		return end < 0 ? s : s.substring(0, end);
	}

	/**
	 * The string property in its Unicode form if present, else its 8-bit form.
	 */
	String getString(int propertyId)
	{
		String s = tryGetPropertyString(((long) propertyId << 16) | 0x001F);
		return s != null ? s : tryGetPropertyString(((long) propertyId << 16) | 0x001E);
	}
}
