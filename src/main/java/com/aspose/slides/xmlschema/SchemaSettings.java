/*
 * Holds mutable options for schema processing, with defaults set by reset. It also creates a
 * writer when one is first needed and routes validation errors to a handler or raises them as
 * exceptions.
 */
package com.aspose.slides.xmlschema;

import com.aspose.slides.support.support.system.system.system.lang.support.ExceptionHelper;
import com.aspose.slides.support.support.system.system.system.lang.support.WrappedException;

public final class SchemaSettings implements Cloneable
{
    /**
     * Final, so copy, which uses Object.clone, gives the copy this same handler instance.
     */
    public final ErrorHandler errorHandler = new ErrorHandler();
    
    private boolean strict;
    private boolean ignoreComments;
    private int indentSize;
    private boolean compact;
    private boolean lenient;
    private boolean escapeText;
    private int indentLevel;
    private int itemCount;
    private boolean enabled;
    private NodeFormatter formatter;
    private XmlWriter writer;
    private boolean writerUninitialized;
	private int bufferSize;
	private int depth;
    private UriResolver uriResolver;
    
    private long timeoutMillis;
    private long maxLength;
    
    public SchemaSettings()
    {
        // The constructor applies the same defaults that reset restores.
        reset();
    }
    
    public SchemaSettings copy()
    {
        // Object.clone copies fields, so the writer, formatter and resolver objects are shared
        // with the copy rather than duplicated.
        return (SchemaSettings)cloneSettings();
    }
    
    public void reset()
    {
        // reset does not touch formatter, timeoutMillis or maxLength; a new instance leaves them
        // at null and 0.
        strict = true;
        ignoreComments = false;
        indentSize = 2;
        compact = false;
        lenient = false;
        escapeText = false;
        indentLevel = 0;
        itemCount = 0;
        enabled = true;
        writer = null;
        // Setting the flag again makes the next getWriter call create a new writer.
        writerUninitialized = true;
		bufferSize = 0x18;
		depth = 0;
        uriResolver = new DefaultUriResolver();
    }
    
    public boolean getStrict()
    {
        return strict;
    }
    
    public void setStrict(boolean value)
    {
        strict = value;
    }
    
    public boolean getIgnoreComments()
    {
        return ignoreComments;
    }
    
    public void setIgnoreComments(boolean value)
    {
        ignoreComments = value;
    }
    
    public int getIndentSize()
    {
        return indentSize;
    }
    
    public void setIndentSize(int value)
    {
        indentSize = value;
    }
    
    public long getTimeoutMillis()
    {
        return timeoutMillis;
    }
    
    public void setTimeoutMillis(long value)
    {
        timeoutMillis = value;
    }
    
    public long getMaxLength()
    {
        return maxLength;
    }
    
    public void setMaxLength(long value)
    {
        maxLength = value;
    }
    
    public boolean getCompact()
    {
        return compact;
    }
    
    public void setCompact(boolean value)
    {
        compact = value;
    }
    
    public boolean getLenient()
    {
        return lenient;
    }
    
    public void setLenient(boolean value)
    {
        lenient = value;
    }
    
    public boolean getEscapeText()
    {
        return escapeText;
    }
    
    public void setEscapeText(boolean value)
    {
        escapeText = value;
    }
    
    public int getIndentLevel()
    {
        return indentLevel;
    }
    
    public void setIndentLevel(int value)
    {
        indentLevel = value;
    }
    
    public int getItemCount()
    {
        return itemCount;
    }
    
    public void setItemCount(int value)
    {
        itemCount = value;
    }
    
    public boolean getEnabled()
    {
        return enabled;
    }
    
    public void setEnabled(boolean value)
    {
        enabled = value;
    }
    
    public NodeFormatter getFormatter()
    {
        return formatter;
    }
    
    public void setFormatter(NodeFormatter value)
    {
        formatter = value;
    }
    
    // The writer is created lazily unless one has been set explicitly.
    public XmlWriter getWriter()
    {
        // The flag tells "never set" apart from "set to null": after setWriter(null), getWriter
        // returns null instead of creating a writer.
        if (writerUninitialized)
        {
            writer = new XmlWriter();
            writerUninitialized = false;
        }
        return writer;
    }
    
    public void setWriter(XmlWriter value)
    {
        writer = value;
        writerUninitialized = false;
    }
    
    void reportError(Object sender, ValidationErrorInfo details)
	{
		// When no listeners are attached, a severity of 0 is thrown as an exception; other
		// severities are dropped.
		if (errorHandler != null && errorHandler.hasListeners())
		{
			errorHandler.raise(sender, details);
		}
		else
		{
			if (details.getSeverity() == 0)
			{
				throw details.toException();
			}
		}
	}
    
    void setWriterDirect(XmlWriter value)
    {
        // The flag is left unchanged, so if no writer was set or created before, the next
        // getWriter call replaces this value.
        writer = value;
    }
    
	public int getBufferSize()
	{
		return bufferSize;
	}

	public void setBufferSize(int value)
	{
		bufferSize = value;
	}

	public int getDepth()
	{
		return depth;
	}

	public void setDepth(int value)
	{
		depth = value;
	}

    UriResolver getUriResolver()
    {
        return uriResolver;
    }
    
    public void setUriResolver(UriResolver value)
    {
        uriResolver = value;
    }
    
    protected Object cloneSettings()
    {
		try
		{
			// The class implements Cloneable, so Object.clone does not throw here. The catch
			// exists only to handle the checked exception, rethrowing it as IllegalStateException
			// with the cause attached.
			return clone();
		}
		catch (CloneNotSupportedException ex)
		{
			WrappedException exc = ExceptionHelper.wrap(ex);
			IllegalStateException result = new IllegalStateException(exc.getMessageText());
			exc.attachTo(result);
			throw result;
		}
    }
}
