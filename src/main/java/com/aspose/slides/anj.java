package com.aspose.slides;

/**
 * The access tag of LicenseHandler's private constructor: License reaches it through the
 * constructor that takes this tag (always null).
 */
final class anj {
    private anj() {
    }
}
