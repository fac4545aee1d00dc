/*
 * Defines how schema references are resolved: subclasses implement resolve, and combine turns a
 * base URI and a relative reference into an absolute UriString.
 */
package com.aspose.slides.xmlschema;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Type;
import com.aspose.slides.chars.console.UriString;
import com.aspose.slides.io.fileattributes.GuidFormatter;

public abstract class UriResolver
{
    public abstract Object resolve(UriString baseUri, String relativeUri, Type ofObjectToReturn);
    
    public UriString combine(UriString baseUri, String relativeUri)
    {
        if (baseUri == null)
        {
            if (relativeUri == null)
            {
                // At least one of the two arguments must be non-null.
                throw new ArgumentNullException("Either baseUri or relativeUri are required.");
            }
            // an absolute URI carries its own scheme, anything else is taken as a file path
            int idx = relativeUri.indexOf(':');
            if (idx > 0 && UriString.isValidScheme(relativeUri.substring(0, idx)))
            {
                return new UriString(relativeUri);
            }
            return new UriString(GuidFormatter.getFullPath(relativeUri));
        }
        if (relativeUri == null)
        {
            return baseUri;
        }
        else
        {
            // The relative part is escaped first and then resolved against the base.
            return new UriString(baseUri, escapeUri(relativeUri));
        }
    }
    
    private String escapeUri(String uri)
    {
        // The percent sign is replaced first so that the escapes added afterwards are not escaped
        // again; "a#b" becomes "a%23b", not "a%2523b".
        uri = StringHelper.replace(uri, "%", "%25");
        uri = StringHelper.replace(uri, "<", "%3C");
        uri = StringHelper.replace(uri, ">", "%3E");
        uri = StringHelper.replace(uri, "#", "%23");
        uri = StringHelper.replace(uri, "\"", "%22");
        return uri;
    }
}
