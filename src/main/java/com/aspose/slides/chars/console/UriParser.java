/*
 * Splits a URI string with a regular expression into scheme, authority, path, query and fragment,
 * and returns either one part or a formatted reassembly of several parts. A shared table maps
 * lower-cased scheme names to parser instances. The table is built lazily by initTable, which
 * register, isSupported and findParser all call before reading it. A parser's schemeName and
 * defaultPort decide which scheme it accepts and which port counts as the default when parts are
 * extracted.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringHelper;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.Text.RegularExpressions.Regex;
import com.aspose.ms.System.Text.RegularExpressions.Group;
import com.aspose.ms.System.Text.RegularExpressions.Match;
import com.aspose.slides.internal.shared.system.core.runtime.formatting.numbers.IntFormat;

public class UriParser
{
    static Object syncRoot = new Object();
    static Hashtable schemeTable;
    static Regex uriRegex = new Regex("^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?"  , 0);
    /**
     * Applied to the authority. Group 1 is "user@", 2 the user, 3 the host (matched lazily so the
     * port is not absorbed), 4 ":port" and 5 the digits. For "u@h:8080" these give "u@", "u", "h",
     * ":8080" and "8080".
     */
    static Regex authorityRegex = new Regex("^(([^@]+)@)?(.*?)(:([0-9]+))?$");
    /**
     * A null or "*" value makes getComponents take the scheme from the URI itself. checkScheme
     * treats only "*" that way.
     */
    String schemeName;     
    // scheme string
    private int defaultPort;

    protected UriParser()    
    {
    }

    static Match matchAuthority(Group __match) {
        return authorityRegex.match(__match.getValue());
    }
    
    /**
     * Rejects format values outside 1 to 3 before parsing. formatComponent maps 1 to escape, 2 to
     * unescape and 3 to normalize.
     */
    String getComponents(UriString __this, int uriComponents, int format) {
        if ((format < 1) || (format > 3)) {
            throw new ArgumentOutOfRangeException("format");
        }
        Match m = uriRegex.match(StringHelper.normalize(__this.getOriginalString()));
        String expScheme = this.schemeName;
        int expPort = this.defaultPort;
        // With a wildcard scheme, both the scheme and its default port come from the URI text
        // rather than from this parser's fields.
        if ((expScheme == null) || ("*".equals(expScheme))) {
            expScheme = m.getGroups().get(2).getValue();
              expPort = UriString.getPortForScheme(expScheme);
        }
        else if (StringHelper.compare(expScheme, m.getGroups().get(2).getValue(), true) != 0) {
            throw new com.aspose.ms.System.SystemException(StringHelper.concat(new String[]{"URI Parser: scheme mismatch: ", expScheme, " vs. ", m.getGroups().get(2).getValue()}));
        }
        // A single-bit request returns its part directly. SERIALIZATION_INFO_STRING is rewritten
        // to 127, the OR of the seven low bits, and falls through to the assembly below, together
        // with every combined mask.
        switch (uriComponents) {
            case UriComponents.SERIALIZATION_INFO_STRING /*-2147483648*/:
                uriComponents = 127;
                break;
            case UriComponents.SCHEME /*1*/:
                return expScheme;
            case UriComponents.USER_INFO /*2*/:
                return matchAuthority(m.getGroups().get(4)).getGroups().get(2).getValue();
            case UriComponents.HOST /*4*/:
                return matchAuthority(m.getGroups().get(4)).getGroups().get(3).getValue();
            case UriComponents.PORT /*8*/:
                String port = matchAuthority(m.getGroups().get(4)).getGroups().get(5).getValue();
                if (port == null || (StringHelper.equals(port, StringHelper.EMPTY) || StringHelper.equals(port, DefaultPorts.portToString(expPort)))) {
                    return StringHelper.EMPTY;
                }
                return port;
            case UriComponents.PATH /*16*/:
                // Only one leading slash is removed before formatting, so "/a/b" yields "a/b".
                return formatComponent(trimLeading(m.getGroups().get(5).getValue(), '/'), format);
            case UriComponents.QUERY /*32*/:
                return formatComponent(m.getGroups().get(7).getValue(), format);
            case UriComponents.FRAGMENT /*64*/:
                return formatComponent(m.getGroups().get(9).getValue(), format);
            case UriComponents.STRONG_PORT /*128*/:
                Group port2 = matchAuthority(m.getGroups().get(4)).getGroups().get(5);
                // Unlike PORT, STRONG_PORT always yields a port: the explicit digits when present,
                // otherwise the string form of the default.
                return port2.isSuccess() ? port2.getValue() : DefaultPorts.portToString(expPort);
        }
        // Builds the result by appending each requested part in a fixed order: scheme, user info,
        // host, strong port, port, path, then query. The fragment is handled separately after
        // formatting.
        Match ma = matchAuthority(m.getGroups().get(4));
        msStringBuilder sb = new msStringBuilder();
        if ((uriComponents & UriComponents.SCHEME) != 0) {
            sb.append(expScheme);
            // The delimiter comes from UriString, so it depends on the scheme and is not fixed to
            // "://".
            sb.append(UriString.getSchemeDelimiter(expScheme));
        }
        if ((uriComponents & UriComponents.USER_INFO) != 0) {
            // Group 1 keeps the trailing '@', so user info and host join without an extra
            // separator.
            sb.append(ma.getGroups().get(1).getValue());
        }
        if ((uriComponents & UriComponents.HOST) != 0) {
            sb.append(ma.getGroups().get(3).getValue());
        }
        if ((uriComponents & UriComponents.STRONG_PORT) != 0) {
            Group port = ma.getGroups().get(4);
            sb.append(port.isSuccess() ? port.getValue() : StringHelper.concat(new Object[]{":", IntFormat.format(expPort)}));
        }
        if ((uriComponents & UriComponents.PORT) != 0) {
            String portString = ma.getGroups().get(5).getValue();
            // Adds ":port" only for an explicit port that differs from the default.
            if (!(portString == null || (StringHelper.equals(portString, StringHelper.EMPTY) || StringHelper.equals(portString, DefaultPorts.portToString(expPort))))) {
                sb.append(ma.getGroups().get(4).getValue());
            }
        }
        if ((uriComponents & UriComponents.PATH) != 0) {
            // PATH is one of the bits of PATH_AND_QUERY, so this test holds whenever the outer one
            // does. A path that is null or lacks a leading '/' therefore always gets one
            // prepended.
            if ((uriComponents & UriComponents.PATH_AND_QUERY) != 0) {
                if (m.getGroups().get(5).getValue() == null || !StringHelper.startsWith(m.getGroups().get(5).getValue(), "/")) {
                    sb.append("/");
                }
            }
            sb.append(m.getGroups().get(5).getValue());
        }
        if ((uriComponents & UriComponents.QUERY) != 0) {
            // Group 6 keeps the '?', so the query joins directly onto the path.
            sb.append(m.getGroups().get(6).getValue());
        }
        // The scheme-through-query prefix is formatted as a single string. An empty prefix stays
        // empty.
        String result = formatComponent(sb.toString(), format);
        if ((uriComponents & UriComponents.FRAGMENT) != 0) {
            String f = m.getGroups().get(8).getValue();
            if (!StringHelper.isNullOrEmpty(f)) {
                // Group 8 includes the '#'. That character is dropped before formatting and added
                // back unformatted, so the escaping step never sees it.
                result = StringHelper.concat(result, StringHelper.concat(new String[]{"#", formatComponent(StringHelper.substring(f, 1), format)}));
            }
        }
        return result;
    }

    /**
     * Reports its result through slot 0 of the array: null on success, a ParseError on mismatch.
     * The comparison is exact, so case differences fail here although getComponents accepts them.
     */
    void checkScheme(UriString __this, ParseError[] parsingError) {
        if (StringHelper.equals(__this.getScheme(), this.schemeName) || "*".equals(this.schemeName)) {
            parsingError[0] = null;
        }
        else {
            parsingError[0] = new ParseError("The argument Uri's scheme does not match");
        }
    }

    UriParser getParser()    
    {        
        return this;
    }

    /**
     * Called by registerScheme after the table entry is added. This implementation does nothing.
     */
    protected void onRegister(String schemeName, int defaultPort)    
    {
    }

    /**
     * Always throws NotSupportedException in this class.
     */
    String resolveRelative(UriString baseUri, UriString relativeUri, ParseError[] parsingError)    
    {        
        throw new NotSupportedException();            
    }

    String getSchemeName()    
    {        
        return this.schemeName;            
    }

    void setSchemeName(String value)    
    {        
        this.schemeName = value;            
    }

    int getDefaultPort()    
    {        
        return this.defaultPort;            
    }

    void setDefaultPort(int value)    
    {        
        this.defaultPort = value;            
    }
    /**
     * Removes at most one leading occurrence of the character. An empty input returns the empty
     * string before charAt is reached.
     */
    private String trimLeading(String str, char toTrim) {
        if (str.length() == 0) {
            return StringHelper.EMPTY;
        }
        return str.charAt(0) == toTrim ? StringHelper.substring(str, 1) : str;
    }
    private String formatComponent(String str, int format) 
    {
        // An empty string returns early, so an out-of-range format is detected here only for
        // non-empty input.
        if (str.length() == 0) {
            return StringHelper.EMPTY;
        } else {
            switch(format) {
                case 1:
                    return UriString.escapeComponent(str, UriString.UNESCAPED_MASK);
                case 2:
                    return UriString.unescapeComponent(str, false);
                case 3:
                    return UriString.normalizeComponent(str, true);
                default:
                    throw new ArgumentOutOfRangeException("format");
            }
        }
    }

    /**
     * Fills a local table with the built-in schemes and their default ports, using -1 where a
     * scheme has none. The table is published under syncRoot only if no other thread has published
     * one first. Callers racing past the first null check may each build a table, but only the
     * first one to reach the lock is kept.
     */
    private static void initTable()
    {
        if (UriParser.schemeTable != null) {
            return;
        }
        Hashtable table = new Hashtable();
        registerScheme(table, new EmfPlgBltRecord(), UriString.SCHEME_FILE, -1);
        registerScheme(table, new EmfPlgBltRecord(), UriString.SCHEME_FTP, 21);
        registerScheme(table, new EmfPlgBltRecord(), UriString.SCHEME_GOPHER, 70);
        registerScheme(table, new EmfPlgBltRecord(), UriString.SCHEME_HTTP, 80);
        registerScheme(table, new EmfPlgBltRecord(), UriString.SCHEME_HTTPS, 443);
        registerScheme(table, new EmfPlgBltRecord(), UriString.SCHEME_MAILTO, 25);
        registerScheme(table, new EmfPlgBltRecord(), UriString.SCHEME_NEWS, -1);
        registerScheme(table, new EmfPlgBltRecord(), UriString.SCHEME_NNTP, 119);
        registerScheme(table, new EmfPlgBltRecord(), UriString.SCHEME_NET_PIPE, -1);
        registerScheme(table, new EmfPlgBltRecord(), UriString.SCHEME_NET_TCP, -1);
        registerScheme(table, new EmfPlgBltRecord(), "ldap", 389);
        synchronized (syncRoot) {
            if (UriParser.schemeTable == null) {
                UriParser.schemeTable = table;
            }
        }
    }

    /**
     * Throws for null or empty names. Lookups lower-case the name in the invariant culture, so only
     * lower-case keys can match.
     */
    public static boolean isSupported(String schemeName) {
        if (schemeName == null) {
            throw new ArgumentNullException("schemeName");
        } else if (schemeName.length() == 0) {
            throw new ArgumentOutOfRangeException("schemeName");
        } else {
            initTable();
            schemeName = StringHelper.toLowerCase(schemeName, CultureInfo.getInvariantCulture());
            return schemeTable.get_Item(schemeName) != null;
        }
    }

    /**
     * Stores a CustomUriParser itself. For any other parser, a fresh EmfPlgBltRecord with the same
     * name and port is stored instead. onRegister is still called on the parser that was passed
     * in, whichever object ended up in the table.
     */
    private static void registerScheme(Hashtable table, UriParser parser, String schemeName, int defaultPort) {
        parser.setSchemeName(schemeName);
        parser.setDefaultPort(defaultPort);
        if (parser instanceof CustomUriParser) {
            table.addItem(schemeName, parser);
        } else {
            EmfPlgBltRecord cup = new EmfPlgBltRecord();
            cup.setSchemeName(schemeName);
            cup.setDefaultPort(defaultPort);
            table.addItem(schemeName, cup);
        }
        parser.onRegister(schemeName, defaultPort);
    }

    /**
     * Accepts ports from -1 to 65534. The name is lower-cased before the duplicate check, so
     * "HTTP" collides with the built-in "http" and throws InvalidOperationException.
     */
    public static void register(UriParser parser, String schemeName, int defaultPort) {
        if (parser == null) {
            throw new ArgumentNullException("uriParser");
        } else if (schemeName == null) {
            throw new ArgumentNullException("schemeName");
        } else if (defaultPort < -1 || defaultPort >= 65535) {
            throw new ArgumentOutOfRangeException("defaultPort");
        } else {
            initTable();
            schemeName = StringHelper.toLowerCase(schemeName, CultureInfo.getInvariantCulture());
            if (schemeTable.get_Item(schemeName) != null) {
                throw new InvalidOperationException(StringHelper.format("Scheme '{0}' is already registred.", new Object[]{schemeName}));
            }
            registerScheme(schemeTable, parser, schemeName, defaultPort);
        }
    }

    /**
     * A null scheme returns null without building the table. Otherwise the result is whatever the
     * table holds for the lower-cased name, which isSupported treats as null when absent.
     */
    static UriParser findParser(String scheme) {
        if (scheme == null) {
            return null;
        }
        initTable();
        scheme = StringHelper.toLowerCase(scheme, CultureInfo.getInvariantCulture());
        return (UriParser) schemeTable.get_Item(scheme);
    }
}
