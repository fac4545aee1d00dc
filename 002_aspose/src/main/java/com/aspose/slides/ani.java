package com.aspose.slides;

/**
 * A master text style of one indent level (a TextMasterStyleLevel of a TextMasterStyleAtom): the
 * main master keeps one per text type and level (MainMaster's grid), and text asks its owner for
 * the one of its level. It holds the level's record bytes as the master read them.
 */
class ani
{
    /** The text type (TextMasterStyleAtom instance) and the indent level. */
    final int type;
    final int level;

    ani(int type, int level)
    {
        this.type = type;
        this.level = level;
    }
}
