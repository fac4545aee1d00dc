package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.metafile;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Collections.IList;

/**
 List of metafile objects.
 */
public class MetaObjectList {
    /**
     Collection of records that are stored in list.
     */
    private List<MetaObject> listOfRecords;

    /**
     * The array argument is not read; the new list always starts empty, same as the no-argument
     * constructor.
     */
    public MetaObjectList(IList array) {
        listOfRecords = new List<MetaObject>();
    }

    public MetaObjectList() {
        listOfRecords = new List<MetaObject>();
    }
}
