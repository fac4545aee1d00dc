/*
 * Int codes 1 through 5 for the kind of metafile data, kept as plain constants and also registered
 * with the Enum base so each name and value can be looked up at runtime.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;

public final class EmfPlusMetafileDataType extends Enum {

    public static final int MetafileDataTypeWmf = 1;
    public static final int MetafileDataTypeWmfPlaceable = 2;
    public static final int MetafileDataTypeEmf = 3;
    public static final int MetafileDataTypeEmfPlusOnly = 4;
    public static final int MetafileDataTypeEmfPlusDual = 5;

    private EmfPlusMetafileDataType() {
    }

    static {
        // Each registered name and long value must match its field above; nothing checks the two
        // lists against each other.
        Enum.register(new SimpleEnum(EmfPlusMetafileDataType.class, Integer.class) {
            {

                addConstant("MetafileDataTypeWmf", 1L);
                addConstant("MetafileDataTypeWmfPlaceable", 2L);
                addConstant("MetafileDataTypeEmf", 3L);
                addConstant("MetafileDataTypeEmfPlusOnly", 4L);
                addConstant("MetafileDataTypeEmfPlusDual", 5L);
            }
        });
    }
}
