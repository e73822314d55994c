/*
 * Builds a mono 16-bit PCM mix and writes it to mixed.wav in the app's temp audio folder,
 * returning that path. Each mixFiles overload reads whole files into byte arrays with
 * createMusicArray and keeps the first 44 bytes as a header. It combines later samples through
 * getPCM16FromBytes, mixPCM16 and getBytesFromPCM16, then hands the buffer to convertByteToFile.
 * Two overloads place the voice at an offset taken from SessionData.getVideoTime, with one second
 * counted as LENGTH_UNIT bytes. The static fields avgAudioAmplitude, audioShifting and
 * mOutputFilename are shared by all calls, and each mix replaces the previous mixed.wav.
 */
package com.torrovia.videouploader.utility;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class MixAudio { 
	/**
	 * 3 * LENGTH_UNIT, so the fade spans three seconds of bytes.
	 */
	static final int FADE_OUT_LENGTH = 66150;
	static final float FINAL_FADEOUT_WEIGHT = 0.90f;
	/**
	 * 16 * LENGTH_UNIT; every mixed output buffer has this size, so at most 16 seconds are
	 * written.
	 */
	static final int MAX_LENGTH = 352800;
	/**
	 * Bytes in one second: 11025 samples of 2 bytes each, matching the byte rate properWAV
	 * computes.
	 */
	static final int LENGTH_UNIT = 22050;
	/**
	 * Filled by mixSound and read by properWAV, so properWAV needs mixSound to have run first on
	 * the same instance.
	 */
	private byte[] output;
	/**
	 * Sample rate that properWAV writes into the header.
	 */
	public static final int FREQUENCY = 11025;
	/**
	 * Set by mixFiles(String, String) and used by properWAV as its target path; it stays null
	 * until that overload runs.
	 */
	private static String mOutputFilename;
	/**
	 * Sums outside -32768..32767 are clipped to that range.
	 */
	public static short mixPCM16(short x, short y)
	{
	    return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, x + y));
	}
	
	/**
	 * The three samples are summed and then halved: 1000 + 2000 + 3000 = 6000, and 6000 >> 1 gives
	 * 3000. Results outside -32768..32767 are clipped to that range.
	 */
	public static short mixPCM16(short x, short y, short z)
	{
	    return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, (x + y + z) >> 1));
	}
	
	/**
	 * About 0.1, the drop from full weight down to FINAL_FADEOUT_WEIGHT.
	 */
	static final float fade_gap = 1.0f - FINAL_FADEOUT_WEIGHT;
	/**
	 * Linear weight over the fade: 1.0 at byte 0 falling to 0.90 at FADE_OUT_LENGTH, so 33075
	 * gives 0.90 + 0.1 * 33075 / 66150 = 0.95. Negative indices get 1.0, and indices past the fade
	 * stay at 0.90.
	 */
	static private float fadeout_weight(int bindex)
	{
		if (bindex >= 0 && bindex <= FADE_OUT_LENGTH)
		{
			return FINAL_FADEOUT_WEIGHT + (fade_gap * (FADE_OUT_LENGTH - bindex)/(FADE_OUT_LENGTH*1.0f));
		}
		else if (bindex <= FADE_OUT_LENGTH)
			return 1.0f;
		else
			return FINAL_FADEOUT_WEIGHT;
	}

	/**
	 * Scales by a power of two: a positive ShiftLeft shifts left, and zero or a negative value
	 * shifts right arithmetically, then the result is clamped to -127..127. For example, 100 with
	 * 1 gives 200, clamped to 127, and -100 with -1 gives -50.
	 */
	public static byte weightedByte(byte value, int ShiftLeft)
	{
		int newvalue;
		if (ShiftLeft > 0)
			newvalue = (value << ShiftLeft);
		else
			newvalue = (value >> -ShiftLeft);
		if (newvalue > 127)
			return 127;
		if (newvalue < -127)
			return -127;
		return (byte)newvalue;
	}

	/**
	 * 32767 / 16 with integer division, i.e. 2047; inAudio compares the merged average amplitude
	 * against it.
	 */
	private final static int AUDIO_THRESHOLD = Short.MAX_VALUE/16;
	private static long avgAudioAmplitude = 0;
	/**
	 * Set by inAudio to 1 when the average amplitude exceeds AUDIO_THRESHOLD, otherwise to 0.
	 */
	private static int audioShifting = 0;
	/**
	 * Stores the sample little-endian, low byte first: -256 (0xFF00) becomes 0x00, 0xFF.
	 */
	private static void getBytesFromPCM16(short pcm, byte[] audio_data, int byteIndex)
	{
		audio_data[byteIndex] = (byte)(pcm & 0xFF);
		audio_data[byteIndex + 1] = (byte)(pcm >> 8 & 0xFF);
	}

	/**
	 * The low byte is masked to stay unsigned while the high byte keeps its sign, so 0x34, 0x12
	 * gives 0x1234 and 0x00, 0xFF gives -256. byteIndex + 1 must lie inside the array.
	 */
	private static short getPCM16FromBytes(byte[] audio_data, int byteIndex)
	{
		return (short)((audio_data[byteIndex] & 0xFF) | (audio_data[byteIndex + 1] << 8));
	}
	 
	/**
	 * Returns the mixed.wav path, or null on any exception. With a voice, backgroundAudio must
	 * name a readable file of at least 44 bytes, because its header is copied; without a voice it
	 * may be null or empty.
	 */
	public static String mixFiles(ArrayList<String> inAudios, String voice, String backgroundAudio) 
	{
		try {
			if (voice != null && !voice.equals("")) {
				// list of background audio will be merged into 1 audio file 
				byte[] arrayAudio = inAudio(inAudios);
				
				byte[] arrayVoice;
				InputStream isVoice = new FileInputStream(new File(voice));
				arrayVoice = createMusicArray(isVoice);
				isVoice.close();
				
				byte[] arrayMusicAudio;
				InputStream isMusicAudio = new FileInputStream(new File(backgroundAudio));
				arrayMusicAudio = createMusicArray(isMusicAudio);
				isMusicAudio.close();			
				
				byte[] output = new byte[MAX_LENGTH];
				// The voice starts 3 s before the end, in whole seconds: 15 gives 12 * 22050 = 264600
				// bytes.
				int IndexOfLastThreeSecond = (int) (SessionData.getVideoTime() - 3) * LENGTH_UNIT;
				
				// Runs over voice samples and breaks at the shortest of the merged clips, the
				// background and output; bytes never reached stay zero.
				for (int i = 0; i < arrayVoice.length/2; i++) {
					int index = i*2;
					if (index >= arrayAudio.length) break;
					if (index >= arrayMusicAudio.length) break;
					if (index >= output.length) break;
					// The first 22 samples are the 44 header bytes, copied from the background
					// unchanged.
					if ( i < 22) {
						output[index] = arrayMusicAudio[index];
						output[index+1] = arrayMusicAudio[index+1];
					}
					else {
						int indexAudio = (i*2) - IndexOfLastThreeSecond;
						int indexVoice2 = indexAudio + LENGTH_UNIT * 3 / 2;
						if (indexAudio >= 22 && indexAudio < arrayVoice.length && index < arrayMusicAudio.length && index < arrayAudio.length) {
							// Both branches mix the same three samples at the same index. The loop
							// stops at the end of the shortest of the three arrays and output.
							short sValue = mixPCM16(getPCM16FromBytes(arrayAudio, index), getPCM16FromBytes(arrayMusicAudio, index), getPCM16FromBytes(arrayVoice, index));
							getBytesFromPCM16(sValue, output, index);
						}
						else if (index < arrayMusicAudio.length && index < arrayAudio.length) {
							short sValue = mixPCM16(getPCM16FromBytes(arrayAudio, index), getPCM16FromBytes(arrayMusicAudio, index), getPCM16FromBytes(arrayVoice, index));
							getBytesFromPCM16(sValue, output, index);
						}
					}
				}
				convertByteToFile(output);
				return Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER + "mixed.wav";
			}
			
			// Without a voice, the clips are laid over the background from byte 44. Where the
			// merged clips end, the background continues alone up to MAX_LENGTH or its own end.
			byte[] arrayAudio = inAudio(inAudios);
			
			byte[] arrayMusicAudio;
			if (backgroundAudio != null && !backgroundAudio.equals("")) {
				InputStream isMusicAudio = new FileInputStream(new File(backgroundAudio));
				arrayMusicAudio = createMusicArray(isMusicAudio);
				isMusicAudio.close();
			}
			else {
				// silent background that only keeps the header of bgm.wav
				arrayMusicAudio = new byte[MAX_LENGTH];
				InputStream isMusicAudio = new FileInputStream(new File(Constant.APP_FOLDER + Constant.AUD_BGM_DEFAULT));
				isMusicAudio.read(arrayMusicAudio, 0, 44);
				isMusicAudio.close();
			}
			
			byte[] output = new byte[MAX_LENGTH];
			// Unlike the voice branch, this loop covers the whole output buffer and stops early
			// only if the background is shorter.
			for (int i = 0; i < output.length/2; i++) {
				int index = i*2;
				if (index >= arrayMusicAudio.length) break;
				if ( i < 22) {
					output[index] = arrayMusicAudio[index];
					output[index+1] = arrayMusicAudio[index+1];
				}
				else if (index < arrayAudio.length) {
					short sValue = mixPCM16(getPCM16FromBytes(arrayAudio, index), getPCM16FromBytes(arrayMusicAudio, index));
					getBytesFromPCM16(sValue, output, index);
				}
				else {
					output[index] = arrayMusicAudio[index];
					output[index+1] = arrayMusicAudio[index+1];
				}
			}
			convertByteToFile(output);
			return Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER + "mixed.wav";
		} catch(Exception ex){
			// Any failure, including a missing file or a short header, ends in null rather than a
			// path.
			ex.printStackTrace();
			return null;
		}
	}
	
	
    /**
     * Concatenates the clips' sample data after a zeroed 44-byte header, dropping the first 80
     * bytes of each clip, and sets avgAudioAmplitude and audioShifting. On any exception it
     * returns a silent MAX_LENGTH buffer.
     */
    private static byte[] inAudio(ArrayList<String> inAudios) {
		byte[] arrayMusic;
		try {
			// calculate size of all audio			
			int size = 44;
			for (int i = 0; i < inAudios.size(); i++) {
				InputStream is = new FileInputStream(new File(inAudios.get(i)));
				size = size + (is.available() - 80);
				is.close();
			}

			// calculate avarage amplitude of all audio
			// merge all background audio into 1 audio file
			avgAudioAmplitude = 0;
			long[] avarageAudios = new long[inAudios.size()];
			arrayMusic = new byte[size];
			Arrays.fill( arrayMusic, (byte) 0 );
			
			int currIndex = 44;			
			for (int i = 0; i < inAudios.size(); i++) {
				InputStream is = new FileInputStream(new File(inAudios.get(i)));
				byte[] array = createMusicArray(is);
				avarageAudios[i] = 0;
				// Samples below 40 (the first 80 bytes) are skipped, matching the 80 subtracted
				// per file; the currIndex guard stops copying once the merged array is full.
				for (int j = 22; j < array.length / 2; j++) {
					int index = j * 2;
					if (currIndex < arrayMusic.length -1 && j >= 40) {
						arrayMusic[currIndex] = array[index];
						arrayMusic[currIndex + 1] = array[index + 1];
						short pcm = getPCM16FromBytes(array, index);
						avarageAudios[i] += Math.abs(pcm);
						currIndex = currIndex + 2;
					}
				}
				is.close();
				
				// Each clip's absolute sum is divided by the merged buffer's sample count, so the
				// total is the mean over the whole buffer: sums of 1000000 and 500000 with size
				// 2044 give 978 + 489 = 1467.
				avgAudioAmplitude += (avarageAudios[i] / (size/2));
			}
						
			ALog.d("MixAudio", "Average audio amplitude: " + avgAudioAmplitude + "/" + Short.MAX_VALUE);
			
			if (avgAudioAmplitude > AUDIO_THRESHOLD) {
				audioShifting = 1;
			}
			else
			{
				audioShifting = 0;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			arrayMusic = new byte[MAX_LENGTH];
		}
		
		return arrayMusic;
	}
 
	/**
	 * Mixes one voice over a background through a new instance's mixSound and returns
	 * mOutputFilename. Without a background, a zero buffer as long as the default bgm file,
	 * holding only its 44 header bytes, is mixed instead.
	 */
	public static String mixFiles(String voice, String backgroundAudio) {
		ALog.e("Mix", "mix. File 1:" + voice + ", File 2: " + backgroundAudio);
		MixAudio mixer = new MixAudio();
		mOutputFilename = Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER + "mixed.wav";
		// Try-with-resources closes the voice stream, and mixSound also closes both streams
		// itself.
		try (InputStream audio1 = new FileInputStream(new File(voice))) {
			InputStream audio2;
			if (backgroundAudio == null || backgroundAudio.equals(""))
			{
				// silent background that only keeps the header of bgm.wav
				File audio = new File(Constant.APP_FOLDER + Constant.AUD_BGM_DEFAULT);
				// The buffer takes the default file's full length, so the silent track keeps that
				// duration.
				byte[] buffer = new byte[(int) audio.length()];
				
				InputStream is = new FileInputStream(audio);
				Arrays.fill( buffer, (byte) 0 );
                is.read(buffer, 0, 44);
                is.close();
                audio2 = new ByteArrayInputStream(buffer, 0, buffer.length);
			}
			else
				audio2 = new FileInputStream(new File(backgroundAudio));
			// When opening, mixing or writing throws, null is returned instead of the path.
			mixer.mixSound(audio1, audio2);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return mOutputFilename;
	}
	
	/**
	 * Places the voice alone at the video-time offset, with silence before and after, and writes
	 * mixed.wav. It copies bytes directly rather than mixing samples.
	 */
	public static String mixFiles(String voice) {
		try {
			InputStream audio1 = new FileInputStream(new File(voice));
			byte[] arrayVoiceMusic = createMusicArray(audio1);
			audio1.close();
			byte[] output = new byte[MAX_LENGTH];
			// The cast truncates to whole seconds before scaling, so 4.5 s gives 1 * 22050. Under
			// 3 s the offset turns negative: at 2 s, output byte 44 reads voice byte 44 + 22050 =
			// 22094, skipping the voice's start.
			int IndexOfLastThreeSecond = (int) (SessionData.getVideoTime() - 3) * LENGTH_UNIT;
			for (int i = 0; i < output.length; i++) {
				// The voice file's 44 header bytes become the output header.
				if (i < 44) {
					output[i] = arrayVoiceMusic[i];
				}
				else {
					// Output byte offset + k takes voice byte k. At 15 s, output byte 264644 gets
					// voice byte 44, and only the 88200 bytes from 264600 onward can hold voice.
					int indexVoice = i - IndexOfLastThreeSecond;
					if (indexVoice >= 44 && indexVoice < arrayVoiceMusic.length) {
						output[i] = arrayVoiceMusic[indexVoice];
					}
					else {
						output[i] = 0;
					}
				}
			}

			convertByteToFile(output);
			return Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER + "mixed.wav";
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If the file cannot be read or mixed.wav cannot be written, the input voice path is
		// returned unchanged.
		return voice;
	}

	/**
	 * Mixes the voice into the background from the video-time offset on, keeping the background's
	 * header and length up to MAX_LENGTH, then writes mixed.wav. Both streams are read fully and
	 * closed here, and the background needs at least 44 bytes.
	 */
	private void mixSound(InputStream audio1, InputStream audio2)
		throws IOException {

		byte[] arrayVoiceMusic = createMusicArray(audio1);
		audio1.close();
		
		byte[] arrayBGMusic = createMusicArray(audio2);
		audio2.close();
		
		ALog.e("BG_LENGTH", "length: " + arrayBGMusic.length);
		
		output = new byte[MAX_LENGTH];
		
		// Truncated to whole seconds as in mixFiles(String). The offset is a multiple of 22050 and
		// therefore even, so voice samples stay on 2-byte boundaries.
		int IndexOfLastThreeSecond = (int) (SessionData.getVideoTime() - 3) * LENGTH_UNIT;
		
		for (int i = 0; i < output.length/2; i++) {
			int index = i*2;
			if ( i < 22) {
				output[index] = arrayBGMusic[index];
				output[index+1] = arrayBGMusic[index+1];
			}
			else {
				int indexVoice1 = (i*2) - IndexOfLastThreeSecond;
				int indexVoice2 = indexVoice1 + LENGTH_UNIT * 3 / 2;
				// Voice bytes below 44 are never mixed, so the voice's header is skipped. At 15 s,
				// output byte 264644 combines background byte 264644 with voice byte 44, and
				// mixPCM16 clips the sum.
				if (indexVoice1 >= 44 && indexVoice1 < arrayVoiceMusic.length && index < arrayBGMusic.length) {
					short sValue = mixPCM16(getPCM16FromBytes(arrayBGMusic, index), getPCM16FromBytes(arrayVoiceMusic, indexVoice1));
					getBytesFromPCM16(sValue, output, index);
				}
				else if (index < arrayBGMusic.length) {
					// Outside the voice window the background passes through; past the
					// background's end, the output is zero.
					output[index] = arrayBGMusic[index];
					output[index+1] = arrayBGMusic[index+1];
				}
				else
				{
					output[index] = 0;
					output[index + 1] = 0;
				}
			}
		}
		
		convertByteToFile(output);
	}

	/**
	 * Reads the whole stream into a byte array.
	 */
	public static byte[] createMusicArray(InputStream audio)
			throws IOException {
		// The buffer grows as needed, so the stream's size need not be known ahead; reading stops
		// once read returns no bytes.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		int nRead;
		byte[] data = new byte[10240];

		while ((nRead = audio.read(data, 0, data.length)) > 0) {
		  buffer.write(data, 0, nRead);
		}

		return buffer.toByteArray();
	}

	/**
	 * Writes the bytes to the mixed output file.
	 */
	public static void convertByteToFile(byte[] arrayAudio)
			throws IOException {
		// Always the same path, opened for overwrite, so each mix replaces the previous file. On a
		// write error the stream is closed and the exception is rethrown.
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER + "mixed.wav"));
		try {
			bos.write(arrayAudio);
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
			bos.close();
			throw e;
		}
	}



	/**
	 * Writes a 44-byte RIFF/WAVE header for mono 16-bit PCM at FREQUENCY, followed by output, to
	 * mOutputFilename. Write errors are printed, not thrown.
	 */
	public void properWAV()
	{
	    long mySubChunk1Size = 16;
	    int myBitsPerSample = 16;
	    int myFormat = 1;
	    long myChannels = 1;
	    long mySampleRate = FREQUENCY;
	    // 11025 * 1 * 16 / 8 = 22050 bytes per second. The block align is 1 * 16 / 8 = 2.
	    long myByteRate = mySampleRate * myChannels * myBitsPerSample/8;

	    int myBlockAlign = (int) (myChannels * myBitsPerSample/8);
	    long myDataSize = output.length;
	    long myChunk2Size =  myDataSize;
	    // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data, so
	    // 352800 data bytes give 352836.
	    long myChunkSize = 36 + myChunk2Size;
	    try {
	        OutputStream myOutput = new FileOutputStream(new File(mOutputFilename));

	// WAVE RIFF Header     
	        BufferedOutputStream bos = new BufferedOutputStream(myOutput);
	        DataOutputStream outFile = new DataOutputStream(bos);

	        outFile.writeBytes("RIFF");                                 // 00 - RIFF
	        outFile.write(intToByteArray((int)myChunkSize), 0, 4);      // 04 - how big is the rest of this file?
	        outFile.writeBytes("WAVE");                                 // 08 - WAVE
	        outFile.writeBytes("fmt ");                                 // 12 - fmt

	// WAVE fmt Header
	        outFile.write(intToByteArray((int)mySubChunk1Size), 0, 4);  // 16 - size of this chunk
	        outFile.write(shortToByteArray((short)myFormat), 0, 2);     // 20 - what is the audio format? 1 for integer PCM
	        outFile.write(shortToByteArray((short)myChannels), 0, 2);   // 22 - mono or stereo? 1 or 2?
	        outFile.write(intToByteArray((int)mySampleRate), 0, 4);     // 24 - samples per second (numbers per second)
	        outFile.write(intToByteArray((int)myByteRate), 0, 4);       // 28 - bytes per second
	        outFile.write(shortToByteArray((short)myBlockAlign), 0, 2); // 32 - # of bytes in one sample, for all channels
	        outFile.write(shortToByteArray((short)myBitsPerSample), 0, 2);  // 34 - how many bits in a sample(number)?  usually 16 or 24

	// WAVE Data Header
	        outFile.writeBytes("data");                                 // 36 - data
	        outFile.write(intToByteArray((int)myDataSize), 0, 4);       // 40 - how big is this data chunk
	        
	        outFile.write(output);

	        outFile.flush();
	        outFile.close();

	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	}



	/**
	 * Reads in chunks of at most 512 KiB and loops, because a single read may return fewer bytes
	 * than asked. If the stream ends early it only logs, and the rest of the array stays zero.
	 */
	public static byte[] getBytesFromFile(File file) throws IOException {
	    InputStream is = new FileInputStream(file);

	    // Get the size of the file
	    long length = file.length();

	    // Create the byte array to hold the data
	    byte[] bytes = new byte[(int)length];

	    // Read in the bytes
	    int offset = 0;
	    int numRead = 0;
	    try {
	        while (offset < bytes.length
	               && (numRead=is.read(bytes, offset, Math.min((bytes.length - offset), 512 * 1024))) >= 0) {
	            offset += numRead;
	        }
	    } finally {
	        is.close();
	    }
	
	    // Ensure all the bytes have been read in
	    if (offset < bytes.length) {
	        ALog.i("xxx", "Could not completely read file");
	    }
	
	    return bytes;
	}



	// convert a little-endian int to a byte array
	private static byte[] intToByteArray(int value) {
	    // Low byte first: 352836 = 0x00056244 becomes 0x44, 0x62, 0x05, 0x00.
	    byte[] b = new byte[4];
	    b[0] = (byte) (value & 0x00FF);      
	    b[1] = (byte) ((value >> 8) & 0x000000FF);
	    b[2] = (byte) ((value >> 16) & 0x000000FF);
	    b[3] = (byte) ((value >> 24) & 0x000000FF);         

	    return b;
	}


	/**
	 * Little-endian like intToByteArray; after & 0xff, >>> on the widened short still yields the
	 * right high byte, so -256 gives 0x00, 0xFF.
	 */
	public static byte[] shortToByteArray(short data)
	{            
	    return new byte[]{(byte)(data & 0xff),(byte)((data >>> 8) & 0xff)};
	}

}
