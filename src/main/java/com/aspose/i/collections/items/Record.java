package com.aspose.i.collections.items;

/**
 * One entry held by an ItemSource.
 */
public class Record
{
}
