package com.aspose.ms.System;

/**
 * Defines the kinds of URIs.
 */
public final class UriKind extends Enum {

    static {
        // The registered names and values must stay equal to the int constants declared below.
        register(new SimpleEnum(UriKind.class, Integer.class) {
            {
                addConstant("RelativeOrAbsolute", 0L);
                addConstant("Absolute", 1L);
                addConstant("Relative", 2L);
            }
        });
    }

    /**
     * The Uri is an absolute URI.
     */
    public static final int Absolute = 1;

    /**
     * The Uri is a relative URI.
     */
    public static final int Relative = 2;

    /**
     * The URI kind not important.
     */
    public static final int RelativeOrAbsolute = 0;
}
