/*
 * A SimpleEnum whose constructor adds twenty-eight name-to-number entries, from NotDefined at -1
 * through TwoPt at 26. The enum and value classes pass straight to the base constructor.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class LightRigEnum extends Enum.SimpleEnum
{
    LightRigEnum(Class enumType, Class valueType){
        super(enumType, valueType);

        // -1 sits outside the 0 to 26 run that the other twenty-seven names occupy, with no gaps
        // or repeated values.
        addEntry("NotDefined", -1L);
        addEntry("Balanced", 0L);
        addEntry("BrightRoom", 1L);
        addEntry("Chilly", 2L);
        addEntry("Contrasting", 3L);
        addEntry("Flat", 4L);
        addEntry("Flood", 5L);
        addEntry("Freezing", 6L);
        addEntry("Glow", 7L);
        addEntry("Harsh", 8L);
        addEntry("LegacyFlat1", 9L);
        addEntry("LegacyFlat2", 10L);
        addEntry("LegacyFlat3", 11L);
        addEntry("LegacyFlat4", 12L);
        addEntry("LegacyHarsh1", 13L);
        addEntry("LegacyHarsh2", 14L);
        addEntry("LegacyHarsh3", 15L);
        addEntry("LegacyHarsh4", 16L);
        addEntry("LegacyNormal1", 17L);
        addEntry("LegacyNormal2", 18L);
        addEntry("LegacyNormal3", 19L);
        addEntry("LegacyNormal4", 20L);
        addEntry("Morning", 21L);
        addEntry("Soft", 22L);
        addEntry("Sunrise", 23L);
        addEntry("Sunset", 24L);
        addEntry("ThreePt", 25L);
        addEntry("TwoPt", 26L);
    }
}
