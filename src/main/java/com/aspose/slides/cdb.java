package com.aspose.slides;

/**
 * p:video: a media time node; its own attributes are kept as read.
 */
class cdb extends ccc {
}
