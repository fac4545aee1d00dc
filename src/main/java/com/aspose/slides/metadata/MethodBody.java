/*
 * Abstract method-body description. Subclasses supply the blocks through the load* methods and the
 * raw flags through getFlags. Each public getter calls its load* counterpart with false, except
 * getCatchType, which passes true.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Type;

public abstract class MethodBody extends ElementList
{
    // Catch type of the first element of the block, or null when the block is empty.
    public Type getCatchType()
    {
        // Passes true, unlike getBlock, which passes false.
        MethodBlock block = loadBlock(true);
        ElementTable[] catchClauses = block.getElements();
        // An empty element array gives null instead of an index error.
        if(catchClauses.length > 0)
            return catchClauses[0].getTypeReference();
        return null;
    }

    public boolean isStatic()
    {
        // Always true here, whatever getFlags holds.
        return true;
    }

    public boolean isVirtual()
    {
        // Tests bit 0x200 (512) of getFlags.
        return (getFlags() & 0x200) != 0;
    }

    public int getArity()
    {
        // Always 2 on this base class.
        return 2;
    }

    protected MethodBody()
    {
    }

    public MethodBlock getBlock()
    {
        return loadBlock(false);
    }

    public abstract MethodBlock loadBlock(boolean flag);

    public MethodBlock getInstructions()
    {
        return loadInstructions(false);
    }

    public abstract MethodBlock loadInstructions(boolean flag);

    public MethodBlock getHandlers()
    {
        return loadHandlers(false);
    }

    public abstract MethodBlock loadHandlers(boolean flag);

    public MethodBlock[] loadAllBlocks(boolean defer)
    {
        // Returns an empty array unless a subclass overrides it. The defer argument is ignored
        // here.
        return new MethodBlock[0];
    }

    public MethodBlock[] getAllBlocks()
    {
        return loadAllBlocks(false);
    }

    public abstract int getFlags();
}
