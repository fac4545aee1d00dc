package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.writers;

import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegionNode;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegionNodeChildNodes;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegionNodePath;

public class EmfPlusRegionNodeWriter {
	/**
	 * Writes a region node to a binary writer.
	 *
	 * @param obj The region node to be written.
	 * @param writer The binary writer to which the data will be written.
	 */
	public static void write(EmfPlusRegionNode obj, BinaryWriter writer) {
		// The type word is always written, even for types that no case handles.
		writer.writeUInt32(obj.getType());
		// An unmatched type writes the type word alone, with no node data after it.
		switch (obj.getType()) {
			// Types 1 through 5 all carry a pair of child nodes.
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				EmfPlusRegionNodeChildNodesWriter.write((EmfPlusRegionNodeChildNodes)obj.getRegionNodeData(), writer);
				break;
			// This type carries a rectangle.
			case 0x10000000:
				EmfPlusRectFWriter.write(obj.getRegionNodeData(), writer);
				break;
			// This type carries a length-prefixed path.
			case 0x10000001:
				EmfPlusRegionNodePathWriter.write((EmfPlusRegionNodePath)obj.getRegionNodeData(), writer);
				break;
		}
	}
}
