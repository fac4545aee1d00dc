/*
 * Holds the state for one EMF+ stream: an ordered list of records, plus two maps keyed by Integer,
 * one to graphics object types and one to raw streams. The fields are final, so the collections
 * are never replaced. The getters hand out the live collections, so callers fill and read them in
 * place.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.metafile;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusGraphicsObjectType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusHeader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public final class EmfPlusContainer {
    private final List<EmfPlusRecord> records = new List<EmfPlusRecord>();
    private final Dictionary<Integer, EmfPlusGraphicsObjectType> graphicsObjects = new Dictionary<Integer, EmfPlusGraphicsObjectType>();
    private final Dictionary<Integer, Stream> continuableObjectsRawCache = new Dictionary<Integer, Stream>();

    public final EmfPlusHeader getHeader() {
        // Requires the first record to be an EmfPlusHeader; any other record type there makes this
        // cast throw ClassCastException.
        return (EmfPlusHeader) records.get_Item(0);
    }

    public final List<EmfPlusRecord> getRecords() {
        return records;
    }

    public final Dictionary<Integer, EmfPlusGraphicsObjectType> getGraphicsObjects() {
        return graphicsObjects;
    }

    public final Dictionary<Integer, Stream> getContinuableObjectsRawCache() {
        return continuableObjectsRawCache;
    }
}
