/*
 * Two registered integer constants that distinguish 2D entities (0) from 3D entities (1); the
 * private constructor prevents instances.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions;

import com.aspose.ms.System.Enum;

public final class TypeOfEntities extends Enum {

    private TypeOfEntities() {
        super();
    }

    public static final int Entities2D = 0;
    public static final int Entities3D = 1;

    static {
        // Registers each name with its value once, when the class is initialized.
        Enum.register(new Enum.SimpleEnum(TypeOfEntities.class, Integer.class) {
            {
                addConstant("Entities2D", ((long) (Entities2D)));
                addConstant("Entities3D", ((long) (Entities3D)));
            }
        });
    }
}
