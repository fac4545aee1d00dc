package com.aspose.slides;

/**
 * Namespace URIs of the presentation parts, under the names 002's readers use.
 */
final class bon {
    private bon() {
    }

    /** PresentationML main (p:). */
    static final String for__4 = "http://schemas.openxmlformats.org/presentationml/2006/main";

    /** Office document relationships (r:id, r:embed, r:link). */
    static final String int__4 = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
}
