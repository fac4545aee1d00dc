package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.writers;

import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegionNodeChildNodes;

/**
 * The left child is written before the right child, and each child is written in full through
 * EmfPlusRegionNodeWriter.
 */
public class EmfPlusRegionNodeChildNodesWriter {
	/**
	 * Writes the child nodes of an EMF+ region node to a binary writer.
	 *
	 * @param obj    The EMF+ region node containing child nodes.
	 * @param writer The binary writer to which the child nodes will be written.
	 */
	public static void write(EmfPlusRegionNodeChildNodes obj, BinaryWriter writer) {
		// This call recurses, so nesting depth is bounded only by the call stack.
		EmfPlusRegionNodeWriter.write(obj.getLeft(), writer);
		EmfPlusRegionNodeWriter.write(obj.getRight(), writer);
	}
}
