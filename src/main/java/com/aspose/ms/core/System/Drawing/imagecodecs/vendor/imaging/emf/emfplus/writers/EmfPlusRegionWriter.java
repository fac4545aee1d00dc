package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.writers;

import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusGraphicsVersion;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegion;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegionNode;

/**
 * Writes an EMF+ Region to a BinaryWriter.
 */
public class EmfPlusRegionWriter {
    /**
     * Writes an EMF+ Region to the specified BinaryWriter.
     *
     * @param obj    The EMF+ Region to write.
     * @param writer The BinaryWriter to write to.
     */
    public static void write(EmfPlusRegion obj, BinaryWriter writer) {
        // Only the nodes in the array are written, and the count is taken from the stored field,
        // so the two must agree for a reader.
        EmfPlusRegionWriter.writeVersion(obj.getVersion(), writer);
        writer.writeUInt32(obj.getRegionNodeCount());
        for (EmfPlusRegionNode node : obj.getRegionNode()) {
            EmfPlusRegionNodeWriter.write(node, writer);
        }
    }

    /**
     * Writes the version information of an EMF+ graphics object to a BinaryWriter.
     *
     * @param version The version information.
     * @param writer  The BinaryWriter to write to.
     */
    static void writeVersion(EmfPlusGraphicsVersion version, BinaryWriter writer) {
        // The signature is shifted left by 12 bits above the graphics version. For example,
        // signature 0xDBC01 with version 2 packs to 0xDBC01002. The graphics version must fit in
        // 12 bits or it spills into the signature bits.
        int v = (version.getMetafileSignature() << 12) | version.getGraphicsVersion();
        writer.writeInt32(v);
    }
}
