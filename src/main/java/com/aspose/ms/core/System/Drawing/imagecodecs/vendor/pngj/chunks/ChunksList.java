package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chunks of a PNG besides the image data, each with its group: 0 IHDR, 1 after IHDR, 2 PLTE, 3 after PLTE, 4
 * IDAT, 5 after IDAT, 6 IEND.
 */
public class ChunksList
{
	public static final int CHUNK_GROUP_0_IDHR = 0;
	public static final int CHUNK_GROUP_1_AFTERIDHR = 1;
	public static final int CHUNK_GROUP_2_PLTE = 2;
	public static final int CHUNK_GROUP_3_AFTERPLTE = 3;
	public static final int CHUNK_GROUP_4_IDAT = 4;
	public static final int CHUNK_GROUP_5_AFTERIDAT = 5;
	public static final int CHUNK_GROUP_6_END = 6;

	final ImageInfo imageInfo;
	private final List<PngChunk> chunks = new ArrayList<PngChunk>();
	private final List<Integer> groups = new ArrayList<Integer>();

	public ChunksList(ImageInfo imageInfo)
	{
		this.imageInfo = imageInfo;
	}

	public ImageInfo getImageInfo()
	{
		return imageInfo;
	}

	/**
	 * Adds a chunk in the given group.
	 */
	public void appendReadChunk(PngChunk chunk, int chunkGroup)
	{
		chunks.add(chunk);
		groups.add(chunkGroup);
	}

	public List<PngChunk> getChunks()
	{
		return new ArrayList<PngChunk>(chunks);
	}

	public int getGroup(int index)
	{
		return groups.get(index);
	}

	/**
	 * The first chunk with the id, or null.
	 */
	public PngChunk getById(String id)
	{
		for (PngChunk chunk : chunks)
		{
			if (chunk.id.equals(id))
			{
				return chunk;
			}
		}
		return null;
	}

	/**
	 * The chunks of the groups from .. to (inclusive).
	 */
	public List<PngChunk> getChunks(int fromGroup, int toGroup)
	{
		List<PngChunk> result = new ArrayList<PngChunk>();
		for (int i = 0; i < chunks.size(); i++)
		{
			if (groups.get(i) >= fromGroup && groups.get(i) <= toGroup)
			{
				result.add(chunks.get(i));
			}
		}
		return result;
	}
}
