package com.aspose.pcl.commands.escapes.pattern;

import com.aspose.pcl.commands.escapes.color.ColorGroup;

/**
 * Combined pattern mode sequence ("*v1n0o2T"): one part per parameter, from the same "*v" letters
 * as ColorGroup.
 */
public class PatternModeGroup extends ColorGroup
{
}
