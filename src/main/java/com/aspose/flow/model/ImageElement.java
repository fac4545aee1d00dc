package com.aspose.flow.model;

import com.aspose.flow.binary.writer.DocumentWriter;
import com.aspose.flow.binary.writer.WritableElement;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SizeF;

/**
 * A floating image: position and size in points and the encoded picture (JPEG or PNG). Images
 * sort top to bottom, then left to right.
 */
public class ImageElement implements WritableElement, Comparable
{
	private final PointF position;
	private final SizeF size;
	private final byte[] data;
	public boolean isFirst;

	public ImageElement(PointF position, SizeF size, byte[] data)
	{
		this.position = position;
		this.size = size;
		this.data = data;
	}

	public PointF getPosition()
	{
		return position;
	}

	public SizeF getSize()
	{
		return size;
	}

	public byte[] getData()
	{
		return data;
	}

	public void writeTo(DocumentWriter writer)
	{
		writer.writeImage(this);
	}

	public int compareTo(Object obj)
	{
		ImageElement other = (ImageElement)obj;
		int c = Float.compare(position.getY(), other.position.getY());
		return c != 0 ? c : Float.compare(position.getX(), other.position.getX());
	}
}
