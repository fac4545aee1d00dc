/*
 * Sorted map from property id to property object that reads and writes a packed property list.
 * Reading takes one 6-byte entry per counted property, then, if any entry was complex, the
 * trailing data of each complex entry. Writing emits every fixed part and then the complex data.
 * Both second passes walk the table in sorted key order, so complex data is matched to entries by
 * key order, not by the order the entries appeared.
 */
package com.aspose.slides;

import com.aspose.slides.FixedArrayRecord;
import com.aspose.slides.ComplexPropertyRecord;
import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.SortedList;

import java.util.Iterator;

class PropertyTable extends SortedList {
    // The name ThreeDFormat reads the table by.
    PropertyTable getDictionary() {
        return this;
    }

    /**
     * The value of the simple property id, or defaultValue when the table has none.
     */
    long getValue(int id, long defaultValue) {
        Object property = get_Item(Integer.valueOf(id));
        // Complex entries are not xw, so they also yield defaultValue.
        return property instanceof xw ? ((xw) property).do__3() : defaultValue;
    }

    void addProperty(xo property) {
        super.addItem(Integer.valueOf(property.byte_()), property);
    }

    void readProperties(com.aspose.ms.System.IO.BinaryReader dataSource, int headerSize, int instance) {
        long endPos = dataSource.getBaseStream().getPosition() + headerSize;
        boolean containsComplexProperties = false;
        for (int i = 0; i < instance; i++) {
            // Each entry is a 16-bit info word followed by a 32-bit value; the low 14 bits are the
            // id, 0x4000 is the bid flag and 0x8000 the complex flag. E.g. 0xC145 gives id 325
            // with both flags set.
            int info = dataSource.readInt16() & 0xFFFF;
            int valueRaw = info & 0x3FFF;
            boolean isBid = (info & 0x4000) != 0;
            boolean isComplex = (info & 0x8000) != 0;
            long fixedValue = dataSource.readUInt32();
            if (isComplex) {
                containsComplexProperties = true;
                // For a complex entry the value is the length of its trailing data.
                int complexLength = (int) (fixedValue & 0xFFFFFFFF);
                // The listed ids get FixedArrayRecord and all other complex ids get
                // ComplexPropertyRecord; the second pass reads whichever entries are
                // ComplexPropertyRecord.
                switch (valueRaw) {
                    case 325:
                    case 326:
                    case 337:
                    case 338:
                    case 341:
                    case 342:
                    case 343:
                    case 407:
                    case 463:
                    case 899:
                    case 928:
                    case 1284:
                    case 1288:
                    case 1359:
                    case 1423:
                    case 1487:
                    case 1551:
                        addItem(Integer.valueOf(valueRaw), new FixedArrayRecord(valueRaw, isBid, complexLength));
                        break;
                    default:
                        addItem(Integer.valueOf(valueRaw), new ComplexPropertyRecord(valueRaw, isBid, complexLength));
                        break;
                }

                endPos -= complexLength;
            } else {
                // A repeated simple id keeps its first value.
                if (this.containsKey(Integer.valueOf(valueRaw))) {
                    continue;
                }

                addItem(Integer.valueOf(valueRaw), new xw(valueRaw, isBid, fixedValue));
            }
        }

        // Complex data follows all fixed entries, so it is read only after the whole list has been
        // parsed.
        if (containsComplexProperties) {
            Iterator iterator = iterator();
            while (iterator.hasNext()) {
                DictionaryEntry kvp = (DictionaryEntry) iterator.next();
                Object tempVar5 = kvp.getValue();
                ComplexPropertyRecord propertyToRead = (tempVar5 instanceof ComplexPropertyRecord) ? (ComplexPropertyRecord) tempVar5 : null;
                if (propertyToRead != null)
                    propertyToRead.do__3(dataSource);
            }
        }
    }

    int writeProperties(com.aspose.ms.System.IO.BinaryWriter dataDestination) {
        int startPos = (int) dataDestination.getBaseStream().getPosition();

        // Fixed parts first, then complex data, in the layout readProperties expects; returns the
        // bytes written.
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            DictionaryEntry kvp = (DictionaryEntry) iterator.next();
            Object tempVar0 = kvp.getValue();
            ((tempVar0 instanceof xo) ? (xo) tempVar0 : null).do__2(dataDestination);
        }
        Iterator complexIterator = iterator();
        while (complexIterator.hasNext()) {
            DictionaryEntry kvp = (DictionaryEntry) complexIterator.next();
            Object tempVar1 = kvp.getValue();
            ComplexPropertyRecord propertyToWrite = (tempVar1 instanceof ComplexPropertyRecord) ? (ComplexPropertyRecord) tempVar1 : null;
            if (propertyToWrite != null)
                propertyToWrite.if__2(dataDestination);
        }



        return (int) dataDestination.getBaseStream().getPosition() - startPos;
    }

    int getSize() {
        int size = 0;
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            DictionaryEntry kvp = (DictionaryEntry) iterator.next();
            Object tempVar0 = kvp.getValue();
            // Sums each entry's int_(); OptRecord.do__5 adds this to 8.
            size += ((tempVar0 instanceof xo) ? (xo) tempVar0 : null).int_();
        }

        return size;
    }
}
