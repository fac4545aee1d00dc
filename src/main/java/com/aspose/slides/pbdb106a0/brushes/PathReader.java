/*
 * Reads a binary path record into PathData and turns PathData back into a list of path nodes.
 * readPath checks two leading unsigned 32-bit header values and reads a rectangle count. It then
 * skips one 32-bit field and one rectangle, and reads that many rectangles of four 32-bit ints
 * each into a Path.
 */
package com.aspose.slides.pbdb106a0.brushes;

import com.aspose.slides.util.Preconditions;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.ms.system.drawing.PathData;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.ElementData;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.Path;
import com.aspose.ms.System.IO.BinaryReader;

public class PathReader
{
	private static final ElementData DEFAULT_MATRIX = new ElementData();

	private PathReader()
	{
	}

	public static PathData readPath(BinaryReader reader)
	{
		// Masking with 0xFFFFFFFFL keeps the unsigned 32-bit value as a non-negative long, so a
		// high set bit cannot turn it negative.
		long magic = reader.readUInt32() & 0xFFFFFFFFL;
		Preconditions.check(magic == 32L);

		long version = reader.readUInt32() & 0xFFFFFFFFL;
		Preconditions.check(version == 1L);

		long nodes = reader.readUInt32();
		// Skips an unused field and the first rectangle.
		reader.readUInt32();
		readPathPoint(reader);

		Path path = new Path();

		// The count is masked to unsigned as well; a count of 3 reads three more rectangles, 48
		// bytes, after the header.
		for (int i = 0; i < (nodes & 0xFFFFFFFFL); i++)
		{
			path.add(readPathPoint(reader).getBounds());
		}

		return new PathData(path);
	}

	static Rect readPathPoint(BinaryReader reader)
	{
		return Rect.fromValues(reader.readInt32(), reader.readInt32(), reader.readInt32(), reader.readInt32());
	}

	public static GeometryList buildSegmentList(PathData path)
	{
		GeometryList list = new GeometryList();
		// Rectangles are taken with the shared default ElementData, and each one becomes one node,
		// in order.
		Rect[] rects = path.getRects(DEFAULT_MATRIX);

		for (Rect rect : rects)
		{
			list.add(PathNode.fromBounds(rect.getBounds()));
		}

		return list;
	}
}
