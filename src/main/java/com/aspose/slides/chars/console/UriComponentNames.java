/*
 * A flagged-enum name table that maps each Uri component name to its bit value in UriComponents.
 * It covers the single-bit parts, the KeepDelimiter and SerializationInfoString bits, and the
 * combined values.
 */
package com.aspose.slides.chars.console;

import com.aspose.ms.System.Enum;

/**
 * An enum used to specify parts of the Uri
 */
final class UriComponentNames
    extends Enum.FlaggedEnum
{
    /**
     * Combined entries hold the OR of their parts. For example, HostAndPort is HOST 0x4 |
     * STRONG_PORT 0x80 = 0x84, and PathAndQuery is 0x10 | 0x20 = 0x30.
     */
    UriComponentNames(Class __type, Class __underlyingType)
    {
        super(__type, __underlyingType);

        addMember("Scheme", UriComponents.SCHEME);
        addMember("UserInfo", UriComponents.USER_INFO);
        addMember("Host", UriComponents.HOST);
        addMember("Port", UriComponents.PORT);
        addMember("Path", UriComponents.PATH);
        addMember("Query", UriComponents.QUERY);
        addMember("Fragment", UriComponents.FRAGMENT);
        addMember("StrongPort", UriComponents.STRONG_PORT);
        addMember("KeepDelimiter", UriComponents.KEEP_DELIMITER);
        addMember("HostAndPort", UriComponents.HOST_AND_PORT);
        addMember("StrongAuthority", UriComponents.STRONG_AUTHORITY);
        addMember("AbsoluteUri", UriComponents.ABSOLUTE_URI);
        addMember("PathAndQuery", UriComponents.PATH_AND_QUERY);
        addMember("HttpRequestUrl", UriComponents.HTTP_REQUEST_URL);
        addMember("SchemeAndServer", UriComponents.SCHEME_AND_SERVER);
        addMember("SerializationInfoString", UriComponents.SERIALIZATION_INFO_STRING);
    }

}
