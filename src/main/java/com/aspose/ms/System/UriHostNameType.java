package com.aspose.ms.System;

/**
 * Specifies the kind of host name contained in a Uri string.
 */
public final class UriHostNameType extends Enum {

    static {
        // The names and values registered here must stay equal to the int constants below, which
        // callers compare against.
        register(new SimpleEnum(UriHostNameType.class, Integer.class) {
            {
                addConstant("Unknown", 0L);
                addConstant("Basic", 1L);
                addConstant("Dns", 2L);
                addConstant("IPv4", 3L);
                addConstant("IPv6", 4L);
            }
        });
    }

    /**
     * The kind of host name is not supported or cannot be identified.
     */
    public static final int Unknown = 0;

    /**
     * No host is present.
     */
    public static final int Basic = 1;

    /**
     * A DNS style host name.
     */
    public static final int Dns = 2;

    /**
     * An Internet Protocol version 4 (IPv4) host address.
     */
    public static final int IPv4 = 3;

    /**
     * An Internet Protocol version 6 (IPv6) host address.
     */
    public static final int IPv6 = 4;
}
