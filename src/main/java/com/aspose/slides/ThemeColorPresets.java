/*
 * Gives each theme color preset name a fixed long value, registering every pair through addValue
 * in the constructor on a SimpleEnum built from the enum type and its base type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ThemeColorPresets extends Enum.SimpleEnum
{
    ThemeColorPresets(Class enumType, Class enumBaseType) {
        // The base must be set up from both classes before any addValue call registers a name.
        super(enumType, enumBaseType);
        // NotDefined is -1, below Custom at 0; the named presets then run 136 through 159 one
        // apart, and 1 to 135 map to no name.
        addValue("NotDefined", -1L);
        addValue("Custom", 0L);
        // Each name carries its number explicitly, so reordering these lines keeps values, but
        // editing a number changes which name a stored value maps to.
        addValue("EarlySunset", 136L);
        addValue("LateSunset", 137L);
        addValue("Nightfall", 138L);
        addValue("Daybreak", 139L);
        addValue("Horizon", 140L);
        addValue("Desert", 141L);
        addValue("Ocean", 142L);
        addValue("CalmWater", 143L);
        addValue("Fire", 144L);
        addValue("Fog", 145L);
        addValue("Moss", 146L);
        addValue("Peacock", 147L);
        addValue("Wheat", 148L);
        addValue("Parchment", 149L);
        addValue("Mahogany", 150L);
        addValue("Rainbow", 151L);
        addValue("RainbowII", 152L);
        addValue("Gold", 153L);
        addValue("GoldII", 154L);
        addValue("Brass", 155L);
        addValue("Chrome", 156L);
        addValue("ChromeII", 157L);
        addValue("Silver", 158L);
        addValue("Sapphire", 159L);
    }
}
