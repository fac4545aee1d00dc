/*
 * Keeps a list of byte-array ranges with one current segment at segmentIndex, while lastIndex is
 * the highest slot allocated so far. moveBack steps the current index down, and a following append
 * reuses the next existing slot instead of adding one. getByte and setByte address bytes relative
 * to the current segment's offset.
 */
package com.aspose.bitstream;

import java.util.ArrayList;

class SegmentList
{
	private ArrayList segments = new ArrayList();
	private int segmentIndex = -1;
	private int lastIndex = -1;

	public SegmentList()
	{
	}

	public SegmentList(byte[] data)
	{
		append(data);
	}

	public SegmentList(byte[] data, int offset, int length)
	{
		append(data, offset, length);
	}

	public void append(byte[] data)
	{
		append(data, 0, data.length);
	}

	public void append(byte[] data, int offset, int length)
	{
		if (segmentIndex < lastIndex)
		{
			segmentIndex += 1;
		}
		else
		{
			segmentIndex += 1;
			lastIndex += 1;
			segments.add(new Segment2(null));
		}

		currentSegment().data = data;
		currentSegment().offset = offset;
		currentSegment().length = length;
	}

	public void moveBack()
	{
		if (segmentIndex > 0)
			segmentIndex -= 1;
	}

	private Segment2 currentSegment()
	{
		return (Segment2)segments.get(segmentIndex);
	}

	public long currentLength()
	{
		return ((Segment2)segments.get(segmentIndex)).length;
	}

	public byte getByte(int index)
	{
		if (index >= currentSegment().length)
			throw new IndexOutOfBoundsException();

		// The index is relative: with offset 4, index 2 reads data[6].
		return currentSegment().data[currentSegment().offset + index];
	}

	public void setByte(int index, byte value)
	{
		if (index >= currentSegment().length)
			throw new IndexOutOfBoundsException();

		currentSegment().data[currentSegment().offset + index] = value;
	}
}
