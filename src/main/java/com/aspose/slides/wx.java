package com.aspose.slides;

/**
 * What walks the picture store: each BSE record (ww) hands itself to it.
 */
interface wx
{
    void do__2(ww entry);
}
