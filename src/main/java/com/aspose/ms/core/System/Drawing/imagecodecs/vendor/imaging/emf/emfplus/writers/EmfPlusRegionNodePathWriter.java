package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.writers;

import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegionNodePath;

/**
 * Writes the stored path length followed by the path itself.
 */
public class EmfPlusRegionNodePathWriter{
	/**
	 * Writes a region node path to a binary writer.
	 *
	 * @param obj The region node path to be written.
	 * @param writer The binary writer to which the data will be written.
	 */
	public  static void write(EmfPlusRegionNodePath obj, BinaryWriter writer) {
		// The length is written as stored and not recomputed from the path bytes, so it must
		// already match what EmfPlusPathWriter emits.
		writer.writeInt32(obj.getRegionNodePathLength());
		EmfPlusPathWriter.write(obj.getRegionNodePath(), writer);
	}
}
