package com.aspose.slides;

/**
 * The tertiary property table that a table's shape carries (its row heights and table
 * properties): the same layout as the OPT record under its own record type.
 */
class yd extends OptRecord
{
    yd()
    {
        getHeader().setType(RecordTypes.TABLE_INFORMATION);
    }
}
