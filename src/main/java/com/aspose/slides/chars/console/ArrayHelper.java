/*
 * Copies a run of bytes from one primitive array to another and reports how many bytes a primitive
 * array occupies. Both work on the arrays held in Array wrappers, which they view as bytes through
 * ArrayByteView. copy checks its arguments and opens a byte view on each range. It then moves the
 * bytes one at a time between the views' buffers and commits the destination view. sizeOf
 * multiplies the array's length by the byte size of its innermost element type.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;

import com.aspose.slides.chars.impl.impl.impl.ArrayByteView;
import com.aspose.slides.chars.impl.impl.impl.ElementKind;

import java.nio.ByteBuffer;

public class ArrayHelper
{
	public static void copy(Array src, int srcOffset, Array dst, int dstOffset, int count)
	{
		if (src == null)
		{
			throw new ArgumentNullException("src");
		}

		if (dst == null)
		{
			throw new ArgumentNullException("dst");
		}

		if (srcOffset < 0)
		{
			throw new ArgumentOutOfRangeException("srcOffset", "Non-negative number required.");
		}

		if (dstOffset < 0)
		{
			throw new ArgumentOutOfRangeException("dstOffset", "Non-negative number required.");
		}

		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
		}

		// Offsets and count are in bytes, not elements. A view may start before the requested
		// offset, so each buffer position is set relative to that view's getStartOffset.
		ArrayByteView sa = ArrayByteView.wrap(Array.getArray(src), srcOffset, count);
		ArrayByteView da = ArrayByteView.wrap(Array.getArray(dst), dstOffset, count);
		ByteBuffer s = sa.getBuffer();
		ByteBuffer d = da.getBuffer();

		d.position(dstOffset - da.getStartOffset());
		s.position(srcOffset - sa.getStartOffset());
		for (int i = 0; i < count; i++)
		{
			d.put(s.get());
		}
		// Only the destination view is committed, since the source view was only read.
		da.commit();
	}

	public static int sizeOf(Array array)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		else
		{
			int size = getPrimitiveByteLength(array);
			if (size < 0)
			{
				throw new ArgumentException("Object must be an array of primitives.");
			}
			else
			{
				return size;

			}
		}
	}

	// -1 when the innermost element type is not a primitive
	private static int getPrimitiveByteLength(Array array)
	{
		Class elementType = Array.getArray(array).getClass();
		while (elementType.isArray())
		{
			elementType = elementType.getComponentType();
		}
		ElementKind kind = ArrayByteView.getElementKind(elementType);
		return kind == ElementKind.NON_PRIMITIVE ? -1 : array.getLength() * ArrayByteView.getElementSize(kind);
	}
}
