package com.aspose.i.collections.items;

/**
 * A record that an ItemList hands out.
 */
public class Item extends Record
{
}
