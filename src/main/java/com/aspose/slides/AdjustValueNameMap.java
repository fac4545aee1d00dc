/*
 * Builds a name table for an enumeration: after handing its two Class arguments to the superclass,
 * the constructor adds fourteen names, each paired with a fixed number.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class AdjustValueNameMap extends Enum.SimpleEnum
{
    AdjustValueNameMap(Class longClass, Class longClass2)
    {
        super(longClass, longClass2);
        this.addEntry("geoLeft", 320);
        this.addEntry("geoTop", 321);
        this.addEntry("geoRight", 322);
        this.addEntry("geoBottom", 323);
        // Numbering jumps here from 323 to 327, so no name is added for 324 through 326.
        this.addEntry("adjustValue", 327);
        this.addEntry("adjust2Value", 328);
        this.addEntry("adjust3Value", 329);
        this.addEntry("adjust4Value", 330);
        this.addEntry("adjust5Value", 331);
        this.addEntry("adjust6Value", 332);
        this.addEntry("adjust7Value", 333);
        this.addEntry("adjust8Value", 334);
        this.addEntry("adjust9Value", 335);
        this.addEntry("adjust10Value", 336);
    }
}
