package com.aspose.conversion.elements;

/**
 * A block of the page grouping text (a column or a frame); the indents of its lines are measured
 * against it.
 */
public class BlockGroup extends GroupNode
{
}
