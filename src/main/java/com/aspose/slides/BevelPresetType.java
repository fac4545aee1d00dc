/*
 * Registers each bevel preset name with its integer through do__2 on the SimpleEnum base:
 * NotDefined is -1, then Angle through SoftRound take 0 to 11 in order.
 */
package com.aspose.slides;

final class BevelPresetType extends com.aspose.ms.System.Enum.SimpleEnum {
    BevelPresetType(Class javaClass, Class typeClass) {
        super(javaClass, typeClass);
        do__2("NotDefined", -1);
        do__2("Angle", 0);
        do__2("ArtDeco", 1);
        do__2("Circle", 2);
        do__2("Convex", 3);
        do__2("CoolSlant", 4);
        do__2("Cross", 5);
        do__2("Divot", 6);
        do__2("HardEdge", 7);
        do__2("RelaxedInset", 8);
        do__2("Riblet", 9);
        do__2("Slope", 10);
        do__2("SoftRound", 11);
    }
}
