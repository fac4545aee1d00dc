package com.aspose.imaging.internal.brushes;

import com.aspose.ms.System.Enum;

/**
 * The names of the FillModeConstants values.
 */
final class FillModeRegistry extends Enum.SimpleEnum {
    FillModeRegistry(Class<?> type, Class<? extends Number> valueType) {
        super(type, valueType);
        addValue("none", 0x00000000L);
        addValue("forward", 0x00000001L);
        addValue("backward", 0x00000002L);
        addValue("both", 0x00000003L);
        addValue("code16", 0x00000010L);
        addValue("code17", 0x00000011L);
        addValue("code18", 0x00000012L);
        addValue("code19", 0x00000013L);
        addValue("code20", 0x00000014L);
        addValue("maskF0", 0x000000F0L);
        addValue("maskFf", 0x000000FFL);
    }
}
