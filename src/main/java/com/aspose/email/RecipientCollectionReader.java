package com.aspose.email;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.Text.Encoding;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Reads a recipient list blob (PidLidAppointmentUnsendableRecipients): a row count, a reserved
 * 32-bit value, then RecipientRows. A row's flags say which parts follow: the address part of its
 * type, then the display name (0x0010), e-mail address (0x0008), simple display name (0x0400) and
 * transmittable display name (0x0020), Unicode when 0x0200 is set. Only rows without further
 * property columns can be walked past; reading stops at the first row that has some.
 */
final class RecipientCollectionReader
{
	private RecipientCollectionReader() {}

	static MapiRecipientCollection read(byte[] data)
	{
		MapiRecipientCollection recipients = new MapiRecipientCollection();
		BinaryReader reader = new BinaryReader(new MemoryStream(data));
		try
		{
			long rowCount = reader.readUInt32();
			reader.readUInt32();
			for (long i = 0; i < rowCount; i++)
			{
				int flags = reader.readUInt16();
				boolean unicode = (flags & 0x0200) != 0;
				int type = flags & 0x0007;
				if (type == 1)
				{
					reader.readByte(); // AddressPrefixUsed
					reader.readByte(); // DisplayType
					readString(reader, false); // X500DN
				}
				else if (type == 6 || type == 7)
				{
					reader.readBytes(reader.readUInt16()); // EntryId
					reader.readBytes(reader.readUInt16()); // SearchKey
				}
				else if (type == 0 && (flags & 0x8000) != 0)
				{
					readString(reader, false); // AddressType
				}
				String displayName = (flags & 0x0010) != 0 ? readString(reader, unicode) : null;
				String emailAddress = (flags & 0x0008) != 0 ? readString(reader, unicode) : null;
				if ((flags & 0x0400) != 0)
					readString(reader, unicode);
				if ((flags & 0x0020) != 0)
					readString(reader, unicode);
				recipients.add(new MapiRecipient(displayName == null ? "" : displayName, emailAddress == null ? "" : emailAddress));
				if (reader.readUInt16() != 0) // RecipientColumnCount
					break;
			}
		}
		finally
		{
			reader.close();
		}
		return recipients;
	}

	private static String readString(BinaryReader reader, boolean unicode)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		while (true)
		{
			int b0 = reader.readByte() & 0xFF;
			int b1 = unicode ? reader.readByte() & 0xFF : 0;
			if (b0 == 0 && b1 == 0)
				break;
			bytes.write(b0);
			if (unicode)
				bytes.write(b1);
		}
		return unicode ? Encoding.UNICODE.getString(bytes.toByteArray()) : bytes.toString(Charset.forName("windows-1252"));
	}
}
