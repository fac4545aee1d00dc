/*
 * Int codes for region tree nodes in two ranges: 1 through 5 for ways of combining two regions,
 * and 0x10000000 through 0x10000003 for leaf kinds.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;

public final class EmfPlusRegionNodeDataType extends Enum {

    /**
     * The combining codes are consecutive small integers, not bit flags; Xor 3 equals And | Or, so
     * they must be compared whole.
     */
    public static final int RegionNodeDataTypeAnd = 0x00000001;
    public static final int RegionNodeDataTypeOr = 0x00000002;
    public static final int RegionNodeDataTypeXor = 0x00000003;
    public static final int RegionNodeDataTypeExclude = 0x00000004;
    public static final int RegionNodeDataTypeComplement = 0x00000005;
    /**
     * Every leaf code sets bit 0x10000000, which none of the codes 1 through 5 has, so that one
     * bit tells the two ranges apart; for example 0x10000002 & 0x10000000 is nonzero and 4 &
     * 0x10000000 is 0.
     */
    public static final int RegionNodeDataTypeRect = 0x10000000;
    public static final int RegionNodeDataTypePath = 0x10000001;
    public static final int RegionNodeDataTypeEmpty = 0x10000002;
    public static final int RegionNodeDataTypeInfinite = 0x10000003;

    private EmfPlusRegionNodeDataType() {
    }

    static {
        Enum.register(new SimpleEnum(EmfPlusRegionNodeDataType.class, Integer.class) {
            {

                addConstant("RegionNodeDataTypeAnd", 0x00000001L);
                addConstant("RegionNodeDataTypeOr", 0x00000002L);
                addConstant("RegionNodeDataTypeXor", 0x00000003L);
                addConstant("RegionNodeDataTypeExclude", 0x00000004L);
                addConstant("RegionNodeDataTypeComplement", 0x00000005L);
                addConstant("RegionNodeDataTypeRect", 0x10000000L);
                addConstant("RegionNodeDataTypePath", 0x10000001L);
                addConstant("RegionNodeDataTypeEmpty", 0x10000002L);
                addConstant("RegionNodeDataTypeInfinite", 0x10000003L);
            }
        });
    }
}
