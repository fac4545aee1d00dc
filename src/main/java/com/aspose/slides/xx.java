package com.aspose.slides;

/**
 * Escher SolverContainer: the rules (connectors, arcs, callouts) that tie shapes of a drawing together (type 0xF005), a container record.
 */
class xx extends ContainerRecord
{
    xx()
    {
        super(0xF005);
    }
}
