/*
 * Names each shape flag bit for the flagged Enum base; the values match ShapeFlagSet's constants,
 * so 64 | 128 combines FlipH and FlipV.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ShapeFlags extends Enum.FlaggedEnum { 

    ShapeFlags(Class enumClass, Class descriptor) { 
        super(enumClass, descriptor); 
        addValue("Group", 1);
        addValue("Child", 2);
        addValue("Patriarch", 4);
        addValue("Deleted", 8);
        addValue("OleShape", 16);
        addValue("HaveMaster", 32);
        addValue("FlipH", 64);
        addValue("FlipV", 128);
        addValue("Connector", 256);
        addValue("HaveAnchor", 512);
        addValue("Background", 1024);
        addValue("HaveSpt", 2048);
    } 

}
