/*
 * Integer codes, registered with the Enum helper, that name the parts a drawing can lack when it
 * is rendered: header, layouts, blocks, dimension styles and styles. The values run from 0 to 4 in
 * that order. The private constructor prevents instances, so the codes are used as plain ints.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions;

import com.aspose.ms.System.Enum;

public final class RenderErrorCode extends Enum {

    private RenderErrorCode() {
        super();
    }

    /**
     * Drawing codes
     */
    public static final int MissingHeader = 0;

    /**
     * Drawing codes
     */
    public static final int MissingLayouts = 1;

    /**
     * Drawing codes
     */
    public static final int MissingBlocks = 2;

    /**
     * Drawing codes
     */
    public static final int MissingDimensionStyles = 3;

    /**
     * Drawing codes
     */
    public static final int MissingStyles = 4;

    static {
        // Registers each constant with its name so that values can be mapped back to names; a new
        // code needs both a field and a matching addConstant line.
        Enum.register(new Enum.SimpleEnum(RenderErrorCode.class, Integer.class) {
            {
                addConstant("MissingHeader", ((long) (MissingHeader)));
                addConstant("MissingLayouts", ((long) (MissingLayouts)));
                addConstant("MissingBlocks", ((long) (MissingBlocks)));
                addConstant("MissingDimensionStyles", ((long) (MissingDimensionStyles)));
                addConstant("MissingStyles", ((long) (MissingStyles)));
            }
        });
    }
}
