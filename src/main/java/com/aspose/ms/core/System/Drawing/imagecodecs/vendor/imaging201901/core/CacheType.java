package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/**
 * Plain int constants. Auto (0) is the Cache default, and the registered names must match the
 * fields.
 */
public final class CacheType extends com.aspose.ms.System.Enum {
    /**

    Stores data in memory if there is enough memory,
    stores data on disk otherwise.
    */

    public static final int Auto = 0;
    /**

    Stores image data on disk always. Memory usage is very small in this mode.
    */

    public static final int CacheOnDiskOnly = 1;
    /**

    Stores image data in memory always. OutOfMemoryException is thrown otherwise.
    Use this mode when you need performance and you have enough memory to hold image data.
    */

    public static final int CacheInMemoryOnly = 2;

    static {
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(CacheType.class, Integer.class) {
            {
                this.addConstant("Auto", 0L);
                this.addConstant("CacheOnDiskOnly", 1L);
                this.addConstant("CacheInMemoryOnly", 2L);
            }
        });
    }

    private CacheType() {
    }
}
