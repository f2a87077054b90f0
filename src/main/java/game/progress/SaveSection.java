/*
 * Pairs a write hook and a read hook for each of five positions in the save stream. Whatever a
 * write method puts on the stream, its read method must take back field by field in the same
 * order. The data streams carry no markers, so a mismatch shifts every later value. Each method
 * may throw IOException to its caller.
 */
package game.progress;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The five numbered parts of the save record, placed between the named ones. No state of its own
 * belongs to any of them, so each part writes and reads nothing.
 */
public class SaveSection
{
	public static void writeFirstPart(DataOutputStream out)
		throws IOException
	{
	}

	public static void readFirstPart(DataInputStream in)
		throws IOException
	{
	}

	public static void writeSecondPart(DataOutputStream out)
		throws IOException
	{
	}

	public static void readSecondPart(DataInputStream in)
		throws IOException
	{
	}

	public static void writeThirdPart(DataOutputStream out)
		throws IOException
	{
	}

	public static void readThirdPart(DataInputStream in)
		throws IOException
	{
	}

	public static void writeFourthPart(DataOutputStream out)
		throws IOException
	{
	}

	public static void readFourthPart(DataInputStream in)
		throws IOException
	{
	}

	public static void writeFifthPart(DataOutputStream out)
		throws IOException
	{
	}

	public static void readFifthPart(DataInputStream in)
		throws IOException
	{
	}
}
