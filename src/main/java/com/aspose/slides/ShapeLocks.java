/*
 * Names the shape lock bits for the flagged Enum base; Unlocked is 0, with no bit set, and locks
 * combine by OR, so 64 | 128 is LockPosition plus LockAspectRatio.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ShapeLocks extends Enum.FlaggedEnum { 

    ShapeLocks(Class enumClass, Class descriptor) { 
        super(enumClass, descriptor); 
        addValue("Unlocked", 0);
        addValue("LockGrouping", 1);
        addValue("LockAdjustHandles", 2);
        addValue("LockText", 4);
        addValue("LockVertices", 8);
        addValue("LockCropping", 16);
        addValue("LockSelect", 32);
        addValue("LockPosition", 64);
        addValue("LockAspectRatio", 128);
        addValue("LockRotation", 256);
        addValue("LockUngrouping", 512);
    } 

}
