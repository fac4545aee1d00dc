/*
 * Holds metafile records in one growable list that subclasses extend and that render iterators in
 * the same package read directly. Each subclass supplies its own render iterator.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Container for metafile records.
 */
public abstract class MetafileRecordsContainer {
    /**
     * Read in place by render iterators, so changes made during iteration are visible to them.
     */
    protected List<IMetafileRecord> records;

    public MetafileRecordsContainer() {
        this.records = new ArrayList<IMetafileRecord>();
    }

    public MetafileRecordsContainer(IMetafileRecord[] records) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and addRecord
        // must be able to grow it.
        this.records = new ArrayList<IMetafileRecord>(Arrays.asList(records));
    }

    public void addRecord(IMetafileRecord record) {
        this.records.add(record);
    }

    public void addRecords(Collection<IMetafileRecord> records) {
        // Adds records without calling addRecord, so subclass overrides such as EMF+ comment
        // merging are not applied.
        this.records.addAll(records);
    }


    public Collection<IMetafileRecord> getRecords() {
        // Returns the live list, not a copy.
        return this.records;
    }

    public IMetafileRecord getRecordByInd(int recordInd) {
        return this.records.get(recordInd);
    }

    public abstract MetafileRecordsRenderIterator getRenderIterator();
}
