package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.writers;

import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRectF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusStructureObjectType;

/**
 * Emits a rectangle as four 32-bit floats in the order X, Y, width, height, with no header.
 */
public class EmfPlusRectFWriter
{
	/**
	 * Writes a rectangle floating-point (EMF+RectF) structure to a stream.
	 *
	 * @param regionNodeData The EMF+RectF structure object to be written.
	 * @param writer         The binary writer to which the EMF+RectF structure will be written.
	 */
	public static void write(EmfPlusStructureObjectType regionNodeData, BinaryWriter writer)
	{
		// The node data must be an EmfPlusRectF, or this cast throws ClassCastException.
		EmfPlusRectF obj = (EmfPlusRectF)regionNodeData;
		writer.writeFloat(obj.getRect().getX());
		writer.writeFloat(obj.getRect().getY());
		writer.writeFloat(obj.getRect().getWidth());
		writer.writeFloat(obj.getRect().getHeight());
	}
}
