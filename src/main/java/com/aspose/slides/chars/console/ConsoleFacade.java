/*
 * Keeps the current console output, error and input text streams and forwards each write,
 * writeLine, flush, read and readLine call to them. The static initializer calls initializeStreams
 * once at class load. It wraps System.out and System.err in auto-flushing StreamWriters over
 * StreamOutputConsole, and System.in in a StreamReader over StreamInputConsole, each built with
 * the stored encodings. setIn, setOut and setError each replace one stream and reject null.
 * setInputCulture and setOutputCulture store a new encoding and rebuild all three streams, which
 * replaces any stream installed through those setters.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.GC;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.ArgumentNullException;

import com.aspose.ms.System.Text.Encoding;
import java.awt.Toolkit;

public class ConsoleFacade {
	/**
	 * This is the current output writer that every write and writeLine method forwards to, and
	 * that flush flushes.
	 */
	static com.aspose.slides.chars.console.io.TextWriter consoleOut;

	private static com.aspose.slides.chars.console.io.TextWriter consoleError;

	private static com.aspose.slides.chars.console.io.TextReader consoleIn;

	/**
	 * Both encodings start as Encoding.getDefault(). The error writer also uses the output
	 * encoding, as no separate error encoding is kept.
	 */
	static Encoding inputCulture = Encoding.getDefault();

	static Encoding outputCulture = Encoding.getDefault();

	public static com.aspose.slides.chars.console.io.TextWriter getError()
	{
	    return consoleError;
	}

	public static com.aspose.slides.chars.console.io.TextWriter getOut()
	{
	    return consoleOut;
	}

	public static com.aspose.slides.chars.console.io.TextReader getIn()
	{
	    return consoleIn;
	}

	public static com.aspose.ms.System.IO.Stream createErrorWriter()
	{
	    return new StreamOutputConsole(System.err);
	}

	public static com.aspose.ms.System.IO.Stream createInputReader()
	{
	    return new StreamInputConsole(System.in);
	}

	public static com.aspose.ms.System.IO.Stream createOutputWriter()
	{
	    return new StreamOutputConsole(System.out);
	}

	public static void setError(com.aspose.slides.chars.console.io.TextWriter newError)
	{
	    if (newError == null)
	    {
	        throw new ArgumentNullException("newError");
	    }
	    consoleError = newError;
	}

	public static void setIn(com.aspose.slides.chars.console.io.TextReader newIn)
	{
	    if (newIn == null)
	    {
	        throw new ArgumentNullException("newIn");
	    }
	    consoleIn = newIn;
	}

	public static void setOut(com.aspose.slides.chars.console.io.TextWriter newOut)
	{
	    if (newOut == null)
	    {
	        throw new ArgumentNullException("newOut");
	    }
	    consoleOut = newOut;
	}

	public static void writeBoolean(boolean value)
	{
	    consoleOut.write(value);
	}

	public static void writeChar(char value)
	{
	    consoleOut.write(value);
	}

	public static void writeCharArray(char[] value)
	{
	    consoleOut.write(value);
	}

	public static void writeDecimal(Decimal value)
	{
	    consoleOut.write(value);
	}

	public static void writeDouble(double value)
	{
	    consoleOut.write(value);
	}

	public static void writeInt(int value)
	{
	    consoleOut.write(value);
	}

	public static void writeLong(long value)
	{
	    consoleOut.write(value);
	}

	public static void writeObject(Object value)
	{
	    consoleOut.write(value);
	}

	public static void writeFloat(float value)
	{
	    consoleOut.write(value);
	}

	public static void writeString(String value)
	{
	    consoleOut.write(value);
	}

	public static void writeFormatted(String format, Object arg)
	{
	    consoleOut.write(format, arg);
	}

	/**
	 * A null array selects the format-only overload instead of passing null as the argument array.
	 */
	public static void writeFormattedArray(String format, Object[] arg)
	{
	    if (arg == null)
	    {
	        consoleOut.write(format);
	    }
	    else
	    {
	        consoleOut.write(format, arg);
	    }
	}

	public static void writeCharArrayRange(char[] buffer, int index, int count)
	{
	    consoleOut.write(buffer, index, count);
	}

	public static void writeFormattedTwo(String format, Object arg0, Object arg1)
	{
	    consoleOut.write(format, arg0, arg1);
	}

	public static void writeFormattedThree(String format, Object arg0, 
	    Object arg1, Object arg2)
	{
	    consoleOut.write(format, arg0, arg1, arg2);
	}

	public static void flush()
	{
	    consoleOut.flush();
	}

	public static void writeLineBoolean(boolean value)
	{
	    consoleOut.writeLine(value);
	}

	public static void writeLineChar(char value)
	{
	    consoleOut.writeLine(value);
	}

	public static void writeLineCharArray(char[] value)
	{
	    consoleOut.writeLine(value);
	}

	public static void writeLineDecimal(Decimal value)
	{
	    consoleOut.writeLine(value);
	}

	public static void writeLineDouble(double value)
	{
	    consoleOut.writeLine(value);
	}

	public static void writeLineInt(int value)
	{
	    consoleOut.writeLine(value);
	}

	public static void writeLineLong(long value)
	{
	    consoleOut.writeLine(value);
	}

	public static void writeLineObject(Object value)
	{
	    consoleOut.writeLine(value);
	}

	public static void writeLineFloat(float value)
	{
	    consoleOut.writeLine(value);
	}

	public static void writeLineString(String value)
	{
	    consoleOut.writeLine(value);
	}

	public static void writeLineFormatted(String format, Object arg)
	{
	    consoleOut.writeLine(format, arg);
	}

	public static void writeLineFormattedArray(String format, Object[] arg)
	{
	    if (arg == null)
	    {
	        consoleOut.writeLine(format);
	    }
	    else
	    {
	        consoleOut.writeLine(format, arg);
	    }
	}

	public static void writeLineCharArrayRange(char[] buffer, int index, int count)
	{
	    consoleOut.writeLine(buffer, index, count);
	}

	public static void writeLineFormattedTwo(String format, Object arg0, Object arg1)
	{
	    consoleOut.writeLine(format, arg0, arg1);
	}

	public static void writeLineFormattedThree(String format, Object arg0, 
	    Object arg1, Object arg2)
	{
	    consoleOut.writeLine(format, arg0, arg1, arg2);
	}

	/**
	 * Both read methods use whatever reader setIn or the last rebuild installed.
	 */
	public static int readChar()
	{
	    return consoleIn.read();
	}

	public static String readLine()
	{
	    return consoleIn.readLine();
	}

	public static Encoding getInputCulture()
	{
	    return inputCulture;
	}

	/**
	 * Each culture setter rebuilds the output, error and input streams together, and the writers
	 * they replace are neither flushed nor closed here.
	 */
	public static void setInputCulture(Encoding inCulture)
	{
	    inputCulture = inCulture;
	    initializeStreams(inputCulture, outputCulture);
	}

	public static Encoding getOutputCulture()
	{
	    return outputCulture;
	}

	public static void setOutputCulture(Encoding outCulture)
	{
	    outputCulture = outCulture;
	    initializeStreams(inputCulture, outputCulture);
	}

	public static void beep2()
	{
	    playTone(1000, 500);
	}

	/**
	 * frequency must lie in 37..32767 inclusive and duration must be positive, or
	 * ArgumentOutOfRangeException is thrown; beep2's 1000 and 500 both pass. The sound is the AWT
	 * default toolkit beep, which takes neither value.
	 */
	public static void playTone(int frequency, int duration)
	{
	    if (frequency < 37 || frequency > 32767)
	    {
	        throw new ArgumentOutOfRangeException("frequency");
	    }
	    if (duration <= 0)
	    {
	        throw new ArgumentOutOfRangeException("duration");
	    }
	    Toolkit.getDefaultToolkit().beep();
	}

	/**
	 * The method is empty, but calling it forces class initialization, so the static block has
	 * built the streams before it returns.
	 */
	public static void initialize()
	{
	}
	
	static {
	    // This runs after inputCulture and outputCulture are assigned, because static initializers
	    // execute in textual order. Placed above those fields, it would pass null encodings.
	    initializeStreams(inputCulture, outputCulture); 
	} 

	static void initializeStreams(Encoding inCulture, Encoding 
	    outCulture)
	{
	    // Each call builds fresh writers and a fresh reader over the process streams and
	    // overwrites all three fields.
	    com.aspose.ms.System.IO.StreamWriter outWriter = new com.aspose.ms.System.IO.StreamWriter(createOutputWriter(),
	        outCulture);
	    outWriter.setAutoFlush(true);
	    consoleOut = com.aspose.slides.chars.console.io.TextWriter.synchronize(outWriter);

	    com.aspose.ms.System.IO.StreamWriter errWriter = new com.aspose.ms.System.IO.StreamWriter(createErrorWriter(), 
	        outCulture);
	    errWriter.setAutoFlush(true);
	    consoleError = com.aspose.slides.chars.console.io.TextWriter.synchronize(errWriter);
	    consoleIn = new com.aspose.slides.chars.console.io.StreamReader(createInputReader(),
	        inCulture);

	    // All three are registered with GC, including those replaced by a later culture
	    // change.
	    GC.register(consoleOut);
	    GC.register(consoleError);
	    GC.register(consoleIn);
	}
}
