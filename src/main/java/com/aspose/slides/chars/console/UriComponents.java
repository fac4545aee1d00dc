package com.aspose.slides.chars.console;

import com.aspose.ms.System.Enum;

/**
 * An enum used to specify parts of the Uri
 */
final class UriComponents
    extends Enum
{

    /**
     * Specify the Scheme
     */
    public static final int SCHEME            = 0x00000001;
    /**
     * Specify the User Info
     */
    public static final int USER_INFO         = 0x00000002;
    /**
     * Specify the Host
     */
    public static final int HOST              = 0x00000004;
    /**
     * Specify the Port
     */
    public static final int PORT              = 0x00000008;
    /**
     * Specify the Abs Path
     */
    public static final int PATH              = 0x00000010;
    /**
     * Specify the Query
     */
    public static final int QUERY             = 0x00000020;
    /**
     * Specify the Fragment
     */
    public static final int FRAGMENT          = 0x00000040;
    /**
     * Unlike PORT, this flag makes the parser return the scheme's default port when none is
     * written. It is not part of ABSOLUTE_URI.
     */
    public static final int STRONG_PORT       = 0x00000080;

    public static final int KEEP_DELIMITER    = 0x40000000;

    /**
     * Composite masks are ORs of the single bits; for example, HOST_AND_PORT = 0x04 | 0x80 = 0x84.
     */
    public static final int HOST_AND_PORT     =  HOST | STRONG_PORT;
    public static final int STRONG_AUTHORITY  =  USER_INFO | HOST | STRONG_PORT;
    public static final int ABSOLUTE_URI      =  SCHEME | USER_INFO | HOST | PORT | PATH | QUERY | FRAGMENT;
    public static final int PATH_AND_QUERY    =  PATH | QUERY;
    public static final int HTTP_REQUEST_URL  =  SCHEME | HOST | PORT | PATH | QUERY;
    public static final int SCHEME_AND_SERVER =  SCHEME | HOST | PORT;
    /**
     * This is the sign bit, so the int value is Integer.MIN_VALUE (-2147483648). The parser
     * handles it as mask 127.
     */
    public static final int SERIALIZATION_INFO_STRING =  0x80000000;

    static
    {
        Enum.register(new UriComponentNames(UriComponents.class, Integer.class));
    }

    private UriComponents()
    {
    }
}
