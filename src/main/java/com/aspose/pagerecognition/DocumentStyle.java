package com.aspose.pagerecognition;

/**
 * The style of a document section: the number of style entries it has.
 */
public class DocumentStyle
{
    public int count;
}
