/*
 * Builds a binary region node from two child nodes, read left then right, each by a recursive
 * EmfPlusRegionNodeReader call. It then tags the node with the operation code given at
 * construction.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegionNodeChildNodes;

class EmfPlusRegionNodeChildNodesReader {
    /**
     * Operation code supplied by the caller rather than read from the stream.
     */
    private final int operation;

    public EmfPlusRegionNodeChildNodesReader(int operation) {
        this.operation = operation;
    }

    public final EmfPlusRegionNodeChildNodes read(BinaryReader reader) {
        EmfPlusRegionNodeChildNodes obj = new EmfPlusRegionNodeChildNodes();
        obj.setLeft(EmfPlusRegionNodeReader.read(reader));
        obj.setRight(EmfPlusRegionNodeReader.read(reader));
        obj.setOperation(this.operation);
        return obj;
    }
}
