/*
 * Mirrors an int array into property 928 of the inherited property table, and reads a flag bit
 * from property 927. Parsing copies property 928 into the array after the base parse, and do__9
 * and do__5 rebuild property 928 before deferring to the base.
 */
package com.aspose.slides;

import com.aspose.slides.FixedArrayRecord;

class ValueListRecord extends OptRecord {
    private int[] values = null;


    ValueListRecord() {
        goto_().for__2(61730);
        goto_().do__6(3);
    }

    ValueListRecord(Object container) {
        goto_().context = container;
        goto_().do__5(false);
        goto_().if__3(2);
        goto_().for__2(61730);
        goto_().do__6(3);

        // values starts empty here, but the no-argument constructor leaves it null.
        setValues(null);
        if__2().set_Item(Integer.valueOf(927),
                new xw(927, false, 1L));
    }

    protected void do__7(com.aspose.ms.System.IO.BinaryReader a) {
        super.do__7(a);

        Object obj = if__2().get_Item(
                Integer.valueOf(928));

        if (ValueListRecord.listClass == null) {
            ValueListRecord.listClass = new FixedArrayRecord[0].getClass().getComponentType();
        }

        // When property 928 is absent or of another type, this yields null and values is left as
        // it was.
        FixedArrayRecord listRecord = (FixedArrayRecord) com.aspose.ms.lang.Operators.as(obj, ValueListRecord.listClass);

        if (listRecord != null) {
            int count = listRecord.do__5();
            values = new int[count];

            for (int i = 0; i < count; ++i) {
                values[i] = (int) (listRecord.do__6(i) & 0xffffffff);
            }
        }
    }

    private void writeValues() {
        int count = values.length;
        // Each element takes 4 bytes, and the new record replaces any earlier property 928.
        FixedArrayRecord listRecord = new FixedArrayRecord(928, count, 4);
        for (int i = 0; i < count; ++i) {
            listRecord.do__7(i, values[i]);
        }

        if__2().set_Item(Integer.valueOf(928),
                listRecord);
    }

    /**
     * Null values never write; an empty array writes only when property 928 already exists, so
     * clearing values overwrites a stale list.
     */
    private boolean hasValuesToWrite() {
        return values != null && (values.length > 0 || if__2().get_Item(
                Integer.valueOf(928)) != null);
    }

    protected void do__9(com.aspose.ms.System.IO.BinaryWriter b) {
        if (hasValuesToWrite()) {
            writeValues();
        }
        super.do__9(b);
    }

    /**
     * Rebuilds property 928 first, so the base works on the same table that do__9 writes.
     */
    int do__5() {
        if (hasValuesToWrite()) {
            writeValues();
        }
        return super.do__5();
    }

    int[] getValues() {
        return values;
    }

    /**
     * Null becomes an empty array, so values is non-null after this call.
     */
    void setValues(int[] value) {
        if (value != null) {
            values = value;
        } else {
            values = new int[0];
        }
    }

    boolean isFlag() {
        Object obj = if__2().get_Item(
                Integer.valueOf(927));

        if (ValueListRecord.flagRecordClass == null) {
            ValueListRecord.flagRecordClass = new xw[0].getClass().getComponentType();
        }

        xw flagRecord = (xw) com.aspose.ms.lang.Operators.as(obj, ValueListRecord.flagRecordClass);

        if (flagRecord != null) {
            // Only bit 0 counts; a missing or other-typed property 927 reads as false.
            return (flagRecord.do__3() & 0xffffffff & 0x01) != 0;
        } else {
            return false;
        }
    }


    static Class listClass;
    static Class flagRecordClass;
}
