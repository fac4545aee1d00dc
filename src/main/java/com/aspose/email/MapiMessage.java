package com.aspose.email;

import com.aspose.email.ms.System.PaintSource;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.IO.Stream;
import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.Entry;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A message read from an Outlook message file (a compound file): its properties, recipients,
 * attachments and the map of its named properties (numeric name to property id 0x8000 + index).
 */
public class MapiMessage extends MapiPropertyContainer
{
	static final String PROPERTIES_STREAM = "__properties_version1.0";
	private static final String NAMEID_STORAGE = "__nameid_version1.0";

	private final Map<Integer, Integer> namedIds = new HashMap<Integer, Integer>();
	private final List<MapiAttachment> attachments = new ArrayList<MapiAttachment>();
	private final MapiRecipientCollection recipients = new MapiRecipientCollection();

	public MapiMessage()
	{
	}

	/**
	 * Reads a message file; the stream is read from its start.
	 */
	public static MapiMessage fromStream(Stream stream)
	{
		if (stream.canSeek())
			stream.setPosition(0);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = stream.read(buffer, 0, buffer.length)) > 0)
			bytes.write(buffer, 0, n);
		try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(bytes.toByteArray())))
		{
			MapiMessage message = new MapiMessage();
			DirectoryEntry root = fs.getRoot();
			DirectoryEntry nameIds = root.hasEntry(NAMEID_STORAGE) ? (DirectoryEntry) root.getEntry(NAMEID_STORAGE) : null;
			if (nameIds != null && nameIds.hasEntry("__substg1.0_00030102"))
			{
				byte[] entries = readStream(nameIds, "__substg1.0_00030102");
				for (int i = 0; i + 8 <= entries.length; i += 8)
				{
					int kindAndGuid = readInt(entries, i + 4) & 0xFFFF;
					if ((kindAndGuid & 1) == 0) // numeric name
						message.namedIds.putIfAbsent(readInt(entries, i), 0x8000 + (readInt(entries, i + 4) >>> 16));
				}
			}
			message.read(root, 32, nameIds);
			return message;
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private void read(DirectoryEntry storage, int headerSize, DirectoryEntry nameIds) throws IOException
	{
		readProperties(this, storage, headerSize);
		for (Entry entry : storage)
		{
			if (entry.getName().startsWith("__recip_version1.0_"))
			{
				MapiRecipient recipient = new MapiRecipient();
				readProperties(recipient, (DirectoryEntry) entry, 8);
				recipients.add(recipient);
			}
			else if (entry.getName().startsWith("__attach_version1.0_"))
			{
				DirectoryEntry dir = (DirectoryEntry) entry;
				MapiAttachment attachment = new MapiAttachment();
				readProperties(attachment, dir, 8);
				if (dir.hasEntry("__substg1.0_3701000D"))
					attachment.setEmbeddedMessage((DirectoryEntry) dir.getEntry("__substg1.0_3701000D"), nameIds);
				attachments.add(attachment);
			}
		}
	}

	/**
	 * The property stream: a header, then 16 bytes a property (tag, flags, 8 value bytes); the
	 * values of strings, binaries and multi-valued types stand in streams named by their tag.
	 */
	private static void readProperties(MapiPropertyContainer target, DirectoryEntry storage, int headerSize) throws IOException
	{
		if (!storage.hasEntry(PROPERTIES_STREAM))
			return;
		byte[] props = readStream(storage, PROPERTIES_STREAM);
		for (int i = headerSize; i + 16 <= props.length; i += 16)
		{
			long tag = readInt(props, i) & 0xFFFFFFFFL;
			int type = (int) (tag & 0xFFFF);
			String name = String.format("__substg1.0_%08X", tag);
			byte[] data;
			if (type == 0x001E || type == 0x001F || type == 0x0102 || type == 0x0048 || (type & 0x1000) != 0)
				data = storage.hasEntry(name) && !(storage.getEntry(name) instanceof DirectoryEntry) ? readStream(storage, name) : null;
			else if (type == 0x000D)
				data = null;
			else
				data = java.util.Arrays.copyOfRange(props, i + 8, i + 16);
			if (data != null)
				target.setProperty(new MapiProperty(tag, data));
		}
	}

	private static byte[] readStream(DirectoryEntry storage, String name) throws IOException
	{
		try (DocumentInputStream in = new DocumentInputStream((DocumentEntry) storage.getEntry(name)))
		{
			return in.readAllBytes();
		}
	}

	private static int readInt(byte[] b, int i)
	{
		return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8 | (b[i + 2] & 0xFF) << 16 | (b[i + 3] & 0xFF) << 24;
	}

	/**
	 * The tag (with its stored type) of the named property with that numeric name, or 0 when the
	 * message has none.
	 */
	long resolvePropertyTag(int name)
	{
		Integer id = namedIds.get(name);
		if (id == null)
			return 0;
		for (Long tag : getProperties().keySet())
		{
			if ((tag >>> 16) == id)
				return tag;
		}
		return (long) id << 16;
	}

	void setNamedPropertyId(int name, int id)
	{
		namedIds.put(name, id);
	}

	/**
	 * A PT_SYSTIME value (a FILETIME, UTC) into holder[0]; the holder stays as it is when absent.
	 */
	void loadClipValue(long tag, PaintSource[] holder)
	{
		byte[] data = tryGetPropertyData(tag);
		if (data == null || data.length < 8)
			return;
		long fileTime = (readInt(data, 0) & 0xFFFFFFFFL) | ((long) readInt(data, 4) << 32);
		holder[0] = new PaintSource(DateTime.fromFileTimeUtc(fileTime));
	}

	public List<MapiAttachment> getAttachments()
	{
		return attachments;
	}

	public MapiRecipientCollection getRecipients()
	{
		return recipients;
	}

	public String getMessageClass()
	{
		return getString(0x001A);
	}

	/**
	 * Whether the store flags say strings are Unicode (STORE_UNICODE_OK).
	 */
	public boolean isStoreUnicodeOk()
	{
		Integer mask = getPropertyInt32(MapiPropertyTag.PR_STORE_SUPPORT_MASK);
		return mask != null && (mask & 0x00040000) != 0;
	}

	/**
	 * The message as the item its class names: an appointment as a MapiCalendar, else itself.
	 */
	public Object toMapiMessageItem()
	{
		String messageClass = getMessageClass();
		if (messageClass != null && messageClass.startsWith("IPM.Appointment"))
			return new MapiCalendar(this);
		return this;
	}
}
