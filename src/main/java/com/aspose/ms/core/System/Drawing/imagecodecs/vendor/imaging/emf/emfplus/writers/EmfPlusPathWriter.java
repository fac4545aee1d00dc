/*
 * Serializes an EMF+ path into a BinaryWriter in a fixed order: version, point count, flags,
 * reserved word, the points, their type entries, then any padding. The flag bits choose both the
 * point encoding and the width of each type entry. The stored flags must therefore match the
 * classes held in the point and type arrays, or the casts throw. EmfPlusRegionNodePathWriter
 * reaches this method for path region nodes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.writers;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPathPointType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPathPointTypeRle;

public class EmfPlusPathWriter {
	/**
	 * Writes an Enhanced Metafile (EMF+) Path object to a binary writer.
	 *
	 * @param obj The EMF+ Path object to be written.
	 * @param writer The binary writer to which the path data will be written.
	 */
	public static void write(EmfPlusPath obj, BinaryWriter writer) {
		EmfPlusRegionWriter.writeVersion(obj.getVersion(), writer);
		// The count is written as stored, not taken from the length of the points array.
		writer.writeUInt32(obj.getPathPointCount());
		writer.writeUInt16(obj.getPathPointFlags());
		writer.writeUInt16(obj.getReserved());

		// The 0x0800 test comes first, so when both it and 0x4000 are set the points go out as
		// 32-bit integers; with neither bit set they are written as floats.
		if ((obj.getPathPointFlags() & 0x0800) > 0) {
			EmfPlusPathWriter.writeRPoints(obj.getPathPoints(), writer);
		} else if ((obj.getPathPointFlags() & 0x4000) > 0) {
			EmfPlusPathWriter.writePoints(obj.getPathPoints(), writer);
		} else {
			EmfPlusPathWriter.writeFPoints(obj.getPathPoints(), writer);
		}

		// With bit 0x1000 set each type entry is written as 16 bits, otherwise as one byte.
		if ((obj.getPathPointFlags() & 0x1000) > 0) {
			for (int i = 0; i < obj.getPathPointTypes().length; i++) {
				EmfPlusPathPointTypeRle point = (EmfPlusPathPointTypeRle) obj.getPathPointTypes()[i];
				// Each entry is written as 16 bits: its point type and its run count.
				writer.writeUInt16(point.getData());
			}
		} else {
			for (int i = 0; i < obj.getPathPointTypes().length; i++) {
				EmfPlusPathPointType point = (EmfPlusPathPointType) obj.getPathPointTypes()[i];
				// The cast keeps only the low 8 bits of the data.
				writer.writeByte((byte) point.getData());
			}
		}

		// Null or empty padding writes nothing.
		if (obj.getAlignmentPadding() != null && obj.getAlignmentPadding().length > 0) {
			writer.writeBytes(obj.getAlignmentPadding());
		}
	}

	private static void writeRPoints(Array points, BinaryWriter writer) {
		for (int i = 0; i < points.getLength(); i++) {
			Point point = (Point) points.get_Item(i);
			writer.writeInt32(point.getX());
			writer.writeInt32(point.getY());
		}
	}

	private static void writePoints(Array points, BinaryWriter writer) {
		for (int i = 0; i < points.getLength(); i++) {
			Point point = (Point) points.get_Item(i);
			// Casting to short keeps only the low 16 bits, so an X of 70000 is written as 4464.
			writer.writeInt16((short) point.getX());
			writer.writeInt16((short) point.getY());
		}
	}

	private static void writeFPoints(Array points, BinaryWriter writer) {
		for (int i = 0; i < points.getLength(); i++) {
			PointF point = (PointF) points.get_Item(i);
			writer.writeFloat(point.getX());
			writer.writeFloat(point.getY());
		}
	}
}
