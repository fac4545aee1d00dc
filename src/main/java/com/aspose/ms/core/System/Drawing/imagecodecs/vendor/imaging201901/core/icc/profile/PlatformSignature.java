package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.System.Enum;

/**

 Сигнатура платформы, для которой создан данный профиль.
 */
final class PlatformSignature extends Enum {
    /**

     Apple Computer, Inc.

     */
    public static final long Macintosh = 1095782476L;

    /**

     Microsoft Corporation

     */
    public static final long Microsoft = 1297303124L;

    /**

     Sun Microsystems, Inc.

     */
    public static final long Solaris = 1398099543L;

    /**

     Silicon Graphics, Inc.

     */
    public static final long Sgi = 1397180704L;

    /**

     Taligent, Inc.

     */
    public static final long Taligent = 1413959252L;

    /**

     Неизвестная платформа или не указан.

     */
    public static final long Unknown = 0L;

    static {
        // The names registered here must match the field names and values above so that
        // enum-to-string lookups resolve. A signature not listed here has no registered name.
        Enum.register(new Enum.SimpleEnum(PlatformSignature.class, Long.class) {
            {
                addConstant("Macintosh", 1095782476L);
                addConstant("Microsoft", 1297303124L);
                addConstant("Solaris", 1398099543L);
                addConstant("Sgi", 1397180704L);
                addConstant("Taligent", 1413959252L);
                // Zero is how the profile marks a platform that is not specified.
                addConstant("Unknown", 0L);
            }
        });
    }

    private PlatformSignature() {
    }
}
