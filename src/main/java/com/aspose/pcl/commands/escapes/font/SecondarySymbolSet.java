package com.aspose.pcl.commands.escapes.font;

/**
 * Secondary symbol set (")#U" and the other letters); PrimarySymbolSet's work, isPrimary() tells
 * the two apart.
 */
public class SecondarySymbolSet extends PrimarySymbolSet
{
}
