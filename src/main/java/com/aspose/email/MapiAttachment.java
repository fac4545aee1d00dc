package com.aspose.email;

import com.aspose.ms.System.IO.Stream;
import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.EntryUtils;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An attachment of a message: its properties, and for an embedded message the storage that holds
 * it in the message file.
 */
public final class MapiAttachment extends MapiPropertyContainer
{
	/**
	 * The attachment's object: an embedded Outlook message or not.
	 */
	public static final class ObjectData
	{
		private final DirectoryEntry storage;

		ObjectData(DirectoryEntry storage)
		{
			this.storage = storage;
		}

		public boolean isOutlookMessage()
		{
			return storage != null;
		}
	}

	private ObjectData objectData;
	private DirectoryEntry nameIdStorage;

	void setEmbeddedMessage(DirectoryEntry storage, DirectoryEntry nameIdStorage)
	{
		objectData = new ObjectData(storage);
		this.nameIdStorage = nameIdStorage;
	}

	public ObjectData getObjectData()
	{
		return objectData;
	}

	/**
	 * Writes the attachment: an embedded message as a message file of its own (its storage, the
	 * named-property map of the outer message, and its property stream with the 32-byte header
	 * of a top-level message), any other attachment as its data bytes.
	 */
	public void saveTo(Stream stream)
	{
		byte[] bytes;
		if (objectData != null && objectData.isOutlookMessage())
		{
			try (POIFSFileSystem fs = new POIFSFileSystem())
			{
				DirectoryNode root = fs.getRoot();
				for (org.apache.poi.poifs.filesystem.Entry entry : objectData.storage)
				{
					if (!entry.getName().equals(MapiMessage.PROPERTIES_STREAM))
						EntryUtils.copyNodeRecursively(entry, root);
				}
				if (nameIdStorage != null && !root.hasEntry(nameIdStorage.getName()))
					EntryUtils.copyNodeRecursively(nameIdStorage, root);
				byte[] props;
				try (DocumentInputStream in = new DocumentInputStream((org.apache.poi.poifs.filesystem.DocumentEntry) objectData.storage.getEntry(MapiMessage.PROPERTIES_STREAM)))
				{
					props = in.readAllBytes();
				}
				byte[] top = new byte[props.length + 8];
				System.arraycopy(props, 0, top, 0, 24);
				System.arraycopy(props, 24, top, 32, props.length - 24);
				root.createDocument(MapiMessage.PROPERTIES_STREAM, new java.io.ByteArrayInputStream(top));
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				fs.writeFilesystem(out);
				bytes = out.toByteArray();
			}
			catch (IOException e)
			{
				throw new IllegalStateException(e);
			}
		}
		else
		{
			bytes = tryGetPropertyData(MapiPropertyTag.PR_ATTACH_DATA_BIN);
			if (bytes == null)
				bytes = new byte[0];
		}
		stream.write(bytes, 0, bytes.length);
	}
}
