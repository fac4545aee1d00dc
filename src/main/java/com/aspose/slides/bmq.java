package com.aspose.slides;

/**
 * What a render task draws: the factory (agc) registers each task it makes, and the task calls o
 * when its graphics are ready for the page to be drawn on.
 */
abstract class bmq
{
    private asg task;

    void do__2(asg value)
    {
        task = value;
    }

    asg do__2()
    {
        return task;
    }

    /** Draws the page on the registered task's graphics. */
    abstract void o();
}
