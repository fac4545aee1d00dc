package com.aspose.pcl.commands.pcl5.cursor;

import com.aspose.pcl.commands.Command;

/**
 * A command that only moves the cursor; the composer keeps the open text run across it.
 */
public abstract class CursorCommand extends Command
{
}
