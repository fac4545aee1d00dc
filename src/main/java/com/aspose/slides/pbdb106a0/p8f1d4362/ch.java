package com.aspose.slides.pbdb106a0.p8f1d4362;

/**
 * A zip archive built in memory: entries are added by name and the whole archive is written to a
 * stream by if__20. Entries keep the order they were added in; an entry added as stored (not
 * deflated) is written with its size and CRC up front, as an OpenDocument mimetype entry must be.
 */
public class ch
{
	private final java.util.LinkedHashMap<String, byte[]> entries = new java.util.LinkedHashMap<String, byte[]>();
	private final java.util.HashSet<String> stored = new java.util.HashSet<String>();
	private boolean disposed;

	public ch()
	{
	}

	/**
	 * Adds an entry, or replaces the one of that name keeping its place.
	 */
	public void add(String name, byte[] data, boolean store)
	{
		if (disposed)
			throw new IllegalStateException("The archive is disposed.");
		entries.put(name, data);
		if (store)
			stored.add(name);
		else
			stored.remove(name);
	}

	/**
	 * Writes the archive to the stream.
	 */
	public void if__20(com.aspose.ms.System.IO.Stream stream)
	{
		if (disposed)
			throw new IllegalStateException("The archive is disposed.");
		java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
		try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(buffer))
		{
			for (java.util.Map.Entry<String, byte[]> e : entries.entrySet())
			{
				java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry(e.getKey());
				byte[] data = e.getValue();
				if (stored.contains(e.getKey()))
				{
					java.util.zip.CRC32 crc = new java.util.zip.CRC32();
					crc.update(data);
					entry.setMethod(java.util.zip.ZipEntry.STORED);
					entry.setSize(data.length);
					entry.setCompressedSize(data.length);
					entry.setCrc(crc.getValue());
				}
				zip.putNextEntry(entry);
				zip.write(data);
				zip.closeEntry();
			}
		}
		catch (java.io.IOException ex)
		{
			throw new com.aspose.ms.System.IO.IOException(ex.getMessage());
		}
		byte[] bytes = buffer.toByteArray();
		stream.write(bytes, 0, bytes.length);
		stream.flush();
	}

	public void dispose()
	{
		entries.clear();
		stored.clear();
		disposed = true;
	}
}
