/*
 * Maps TIFF field data type ids to creator objects and uses them to build tag instances. A static
 * table, filled once when the class loads, holds one creator for each type id from 1 through 13.
 * createInstance looks up the creator for the requested type and asks it for a tag with the
 * requested tag id, so tag construction is delegated entirely to the creators.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffAsciiCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffByteCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffDoubleCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffFloatCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffIfdCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffLongCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffRationalCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffSByteCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffSLongCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffSRationalCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffSShortCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffShortCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffUndefinedCreator;

/**
 * The only state is the shared static table, so the same creator objects are reused by every call.
 */
public class TiffTagFactory {
    // Fields
    private static final Dictionary<Integer, ITiffTagCreator> concreteCreators = new Dictionary();

    // Creators keyed by TIFF data type id
    static {
        // Each data type id is keyed to the creator named for that type; for example, 3 maps to
        // the short creator, 5 to the rational creator and 13 to the IFD creator.
        concreteCreators.set_Item(2, new TiffAsciiCreator());
        concreteCreators.set_Item(1, new TiffByteCreator());
        concreteCreators.set_Item(12, new TiffDoubleCreator());
        concreteCreators.set_Item(11, new TiffFloatCreator());
        concreteCreators.set_Item(4, new TiffLongCreator());
        concreteCreators.set_Item(5, new TiffRationalCreator());
        concreteCreators.set_Item(6, new TiffSByteCreator());
        concreteCreators.set_Item(3, new TiffShortCreator());
        concreteCreators.set_Item(9, new TiffSLongCreator());
        concreteCreators.set_Item(10, new TiffSRationalCreator());
        concreteCreators.set_Item(8, new TiffSShortCreator());
        concreteCreators.set_Item(7, new TiffUndefinedCreator());
        concreteCreators.set_Item(13, new TiffIfdCreator());
    }

    /**
     * Returns null for a type id with no creator instead of throwing, so callers must handle null.
     * For example, type 14 yields null, while type 4 delegates to the long creator.
     */
    public static TiffDataType createInstance(int dataType, int tagId) {
        if (!concreteCreators.containsKey(dataType)) {
            return null;
        }
        // The containsKey check above guarantees that this lookup finds an entry.
        ITiffTagCreator creator = concreteCreators.get_Item(dataType);
        return creator.createInstance(tagId);
    }
}
