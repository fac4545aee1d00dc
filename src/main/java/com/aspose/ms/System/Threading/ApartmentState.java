package com.aspose.ms.System.Threading;

import com.aspose.ms.System.SerializableAttribute;

/**
 * Specifies the apartment state of a Thread.
 *
 */
@SerializableAttribute
public final class ApartmentState extends com.aspose.ms.System.Enum {
    /**
     * The thread will create and enter a single-threaded apartment.
     */
    public static final int STA = 0x0;
    /**
     * The thread will enter a multithreaded apartment.
     */
    public static final int MTA = 0x1;
    /**
     * The ApartmentState property has not been set.
     */
    public static final int Unknown = 0x2;

    /**
     * Not instantiable; members are plain int constants.
     */
    private ApartmentState() {
    }

    static {
        // Registered names and values must match the int constants above; update both together
        // when adding a member.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(ApartmentState.class, Integer.class) {
            {
                a("STA", 0L);
                a("MTA", 1L);
                a("Unknown", 2L);
            }
        });
    }
}
