package com.aspose.slides;

/**
 * p:audio: a media time node; its own attributes are kept as read.
 */
class cbd extends ccc {
}
