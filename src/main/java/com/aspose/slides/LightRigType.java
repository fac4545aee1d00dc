/*
 * Registers the light rig names with their numeric values in a SimpleEnum. NotDefined takes -1,
 * and the remaining 27 names are numbered 0 through 26 in alphabetical order.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum.SimpleEnum;

final class LightRigType extends SimpleEnum {
   LightRigType(Class enumClass, Class valueClass) {
      super(enumClass, valueClass);
      // -1 keeps NotDefined outside the contiguous 0..26 range of the named rigs.
      this.do__2("NotDefined", -1L);
      this.do__2("Balanced", 0L);
      this.do__2("BrightRoom", 1L);
      this.do__2("Chilly", 2L);
      this.do__2("Contrasting", 3L);
      this.do__2("Flat", 4L);
      this.do__2("Flood", 5L);
      this.do__2("Freezing", 6L);
      this.do__2("Glow", 7L);
      this.do__2("Harsh", 8L);
      // The values stay contiguous, so LegacyFlat1 through LegacyFlat4 occupy 9 to 12. A new name
      // would need a free number to avoid colliding.
      this.do__2("LegacyFlat1", 9L);
      this.do__2("LegacyFlat2", 10L);
      this.do__2("LegacyFlat3", 11L);
      this.do__2("LegacyFlat4", 12L);
      this.do__2("LegacyHarsh1", 13L);
      this.do__2("LegacyHarsh2", 14L);
      this.do__2("LegacyHarsh3", 15L);
      this.do__2("LegacyHarsh4", 16L);
      this.do__2("LegacyNormal1", 17L);
      this.do__2("LegacyNormal2", 18L);
      this.do__2("LegacyNormal3", 19L);
      this.do__2("LegacyNormal4", 20L);
      this.do__2("Morning", 21L);
      this.do__2("Soft", 22L);
      this.do__2("Sunrise", 23L);
      this.do__2("Sunset", 24L);
      this.do__2("ThreePt", 25L);
      this.do__2("TwoPt", 26L);
   }
}
