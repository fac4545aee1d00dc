/*
 * Represents a numeric code page whose Encoding is built on the first name lookup and then cached;
 * equality and hashing depend only on the number.
 */
package com.aspose.imaging.internal.text;

import com.aspose.ms.System.Text.Encoding;

public final class CodePage {
    int codePage;
    private Encoding encoding;

    CodePage(int value) {
        codePage = value;
    }

    public int getCodePage() {
        return codePage;
    }

    public String getName() {
        return getEncodingName();
    }

    public String getEncodingName() {
        if (encoding == null) {
            // Built once through createEncoding and reused, whereas createEncoding itself returns
            // a new lookup on every call.
            encoding = createEncoding();
        }
        return encoding.getEncodingName();
    }

    @Override
    public boolean equals(Object obj) {
        CodePage that = obj instanceof CodePage ? (CodePage) obj : null;
        // Code pages with the same number are equal whether or not either has cached its encoding,
        // consistent with hashCode returning the number.
        return that != null && that.codePage == codePage;
    }

    @Override
    public int hashCode() {
        return codePage;
    }

    public Encoding createEncoding() {
        return Encoding.getEncoding(codePage);
    }

}
