/*
 * Mixes uncompressed WAV recordings by working on raw bytes: each source is read whole into a byte
 * array, the first 44 bytes are treated as the header and copied from one source, and every later
 * byte is summed with the matching byte of the other sources. A voice track is placed at an offset
 * computed from SessionData.getVideoTime(), and the background is faded down around that point.
 * The concatenated input clips are doubled in level or left as they are, depending on a loudness
 * measure. Every mixFiles variant writes its result through convertByteToFile to the fixed
 * mixed.wav path in the temp audio folder. inAudio sets the static audioShifting that the
 * list-based mixFiles reads right after it, and properWAV needs mixSound to have filled the output
 * field first.
 */
package com.torrovia.videouploader.utility;

import java.io.BufferedOutputStream;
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

public class Mix {

	/**
	 * Bytes the voice is shifted per unit of SessionData.getVideoTime(); the voice starts
	 * (videoTime - 3) * LENGTH_UNIT bytes into the output, and a quarter of it (44325) sets how
	 * early the background fade begins.
	 */
	static final int LENGTH_UNIT = 177300;
	/**
	 * Size in bytes of every mixed output array; bytes past the point where a loop stops stay
	 * zero.
	 */
	static final int MAX_LENGTH = 2659502;
	/**
	 * Length in bytes of the linear ramp in fadeout_weight.
	 */
	static final int FADE_OUT_LENGTH = 88650;
	static final float FINAL_FADEOUT_WEIGHT = 0.5f;
	public static final int FREQUENCY = 44100;
	/**
	 * Average absolute byte value above which inAudio sets audioShifting to 1.
	 */
	private static final int AUDIO_THRESHOLD = 16;
	/**
	 * Static state shared by all callers, written only by inAudio.
	 */
	private static long avgAudioAmplitude = 0;
	/**
	 * Shift passed to weightedByte for clip bytes: 1 doubles them and 0 keeps them; holds the
	 * value from the most recent successful inAudio run.
	 */
	private static int audioShifting = 0;

	private String mOutputFilename;
	/**
	 * Set by mixSound and read by properWAV, which writes it after a fresh header.
	 */
	private byte[] output = null;

	/**
	 * The shifts cancel out, so the result is b0 + b1 narrowed to a byte; sums outside -128..127
	 * wrap, e.g. 100 + 100 gives -56.
	 */
	public static byte mixBytes(byte b0, byte b1) {
		int mixer = (b0<<1) + (b1<<1);
		return (byte)(mixer>>1);
	}

	/**
	 * As in the two-byte form, the result is b0 + b1 + b2 narrowed to a byte, so 60 + 50 + 40 =
	 * 150 wraps to -106.
	 */
	public static byte mixBytes(byte b0, byte b1, byte b2) {
		int mixer = (b0<<2) + (b1<<2) + (b2<<2);
		return (byte)(mixer>>2);
	}

	/**
	 * A positive ShiftLeft multiplies by 2^ShiftLeft, while zero or negative shifts right
	 * arithmetically; the result is clamped to -127..127, e.g. 100 with shift 1 gives 200, then
	 * 127.
	 */
	public static byte weightedByte(byte b, int ShiftLeft) {
		int result = (ShiftLeft > 0) ? b<<ShiftLeft : b>>-ShiftLeft;
		return (result > 127) ? 127 : (result < -127) ? -127 : (byte) result;
	}

	/**
	 * With a voice, writes clips plus background plus voice; without one, writes clips over the
	 * background file or over silence. Returns the mixed path, or null on any exception.
	 */
	public static String mixFiles(ArrayList<String> inAudios, String voice,
			String background) {

		String mAudioDirectory = Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER;
		String mOutputFilename = mAudioDirectory + "mixed.wav";

		try {
			if ((voice != null) && !voice.equals("")) {
				// Must run before the loop: it sets audioShifting, which weightedByte uses below.
				byte[] arrayAudio = inAudio(inAudios);

				// Audio Voice
				File voiceFile = new File(voice);
				InputStream voiceStream = new FileInputStream(voiceFile);
				byte[] arrayVoiceMusic = Mix.createMusicArray(voiceStream);
				voiceStream.close();
				voiceStream = null;

				// Audio Background
				File bgFile = new File(background);
				InputStream backgroundStream = new FileInputStream(bgFile);
				byte[] arrayBackgroundMusic = Mix
						.createMusicArray(backgroundStream);
				backgroundStream.close();
				backgroundStream = null;
				byte[] output = new byte[MAX_LENGTH];

				// Stops at the shortest of output, clips and background, so output bytes after
				// that point stay zero.
				for (int i = 0; (i < output.length) && (i < arrayAudio.length)
						&& (i < arrayBackgroundMusic.length); i++) {
					// The 44-byte header comes from the background file.
					if (i < 44) {
						output[i] = arrayBackgroundMusic[i];
					} else {
						// Example: videoTime 10 gives an offset of 7 * 177300 = 1241100, so voice
						// byte 44 lands at output index 1241144.
						int voiceIndex = i
								- ((int) (SessionData.getVideoTime() - 3) * LENGTH_UNIT);
						// fadeIndex turns positive 44325 bytes before the voice offset. From there
						// the background byte is scaled in place by fadeout_weight, falling from
						// 1.0 to 0.5 over 88650 bytes and staying at 0.5 after that.
						int fadeIndex = voiceIndex + LENGTH_UNIT / 4;
						if (fadeIndex > 0) {
							if (i < arrayBackgroundMusic.length)
								arrayBackgroundMusic[i] = (byte) (arrayBackgroundMusic[i] * (fadeout_weight(fadeIndex)));
						}
						// Inside the voice span, the voice byte is doubled and clamped before the
						// three-way sum; outside it, only background and clips are summed.
						if (voiceIndex >= 44
								&& voiceIndex < arrayVoiceMusic.length
								&& i < arrayBackgroundMusic.length
								&& i < arrayAudio.length) {
							output[i] = mixBytes(
									weightedByte(arrayVoiceMusic[voiceIndex], 1),
									arrayBackgroundMusic[i],
									weightedByte(arrayAudio[i], audioShifting));
						} else if (i < arrayBackgroundMusic.length
								&& i < arrayAudio.length) {
							output[i] = mixBytes(arrayBackgroundMusic[i], weightedByte(arrayAudio[i], audioShifting));
						}
					}
				}

				convertByteToFile(output);
				return Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER + "mixed.wav";
			} else {
				byte[] arrayAudio = inAudio(inAudios);
				byte[] arrayBackgroundMusic;
				if ((background != null) && !background.equals("")) {
					File bgFile = new File(background);
					InputStream backgroundStream = new FileInputStream(bgFile);
					arrayBackgroundMusic = Mix
							.createMusicArray(backgroundStream);

					backgroundStream.close();
					backgroundStream = null;
				} else {
					// silent background that only takes the WAV header of bgm.wav
					arrayBackgroundMusic = new byte[MAX_LENGTH];
					InputStream backgroundStream = new FileInputStream(
							Constant.APP_FOLDER + Constant.AUD_BGM_DEFAULT);
					backgroundStream.read(arrayBackgroundMusic, 0, 44);
					backgroundStream.close();
					backgroundStream = null;
				}

				byte[] output = new byte[MAX_LENGTH];
				for (int i = 0; (i < output.length) && (i < arrayAudio.length)
						&& (i < arrayBackgroundMusic.length); i++) {
					if (i < 44) {
						output[i] = arrayBackgroundMusic[i];
					} else {
						output[i] = mixBytes(weightedByte(arrayAudio[i], audioShifting), arrayBackgroundMusic[i]);
					}
				}

				convertByteToFile(output);
				return Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER + "mixed.wav";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Concatenates the clips after a 44-byte zero area, dropping each clip's first 44 bytes and
	 * zeroing its next 35, then sets audioShifting from their loudness. On any exception it
	 * returns MAX_LENGTH zeros and leaves audioShifting unchanged.
	 */
	private static byte[] inAudio(ArrayList<String> inAudios) {
		try {
			int totalLength = 44;
			for (int i = 0; i < inAudios.size(); i++) {
				InputStream inAudioStream = new FileInputStream(new File(
						inAudios.get(i)));
				// available() is taken as the file size; e.g. two 1044-byte clips give 44 + 1000 +
				// 1000 = 2044.
				totalLength += (inAudioStream.available() - 44);
				inAudioStream.close();
				inAudioStream = null;
			}
			avgAudioAmplitude = 0;
			long[] avarageAudios = new long[inAudios.size()];
			byte[] arrayMusic = new byte[totalLength];
			int currIndex = 44;
			for (int i = 0; i < inAudios.size(); i++) {

				InputStream inAudioStream = new FileInputStream(new File(
						inAudios.get(i)));
				byte[] array = Mix.createMusicArray(inAudioStream);
				avarageAudios[i] = 0;
				for (int j = 44; j < array.length; j++) {
					// Guards against a clip yielding more bytes than the first pass counted; any
					// extra bytes are dropped.
					if (currIndex < arrayMusic.length) {
						if (j < 79)
							arrayMusic[currIndex] = 0;
						else
							arrayMusic[currIndex] = array[j];
						avarageAudios[i] += Math.abs(arrayMusic[currIndex]);
						currIndex++;
					}
				}
				inAudioStream.close();
				inAudioStream = null;
				// Each clip's sum is divided by the total length with integer division before
				// adding. E.g. sums of 1,000,000 and 800,000 over 100,000 bytes give 10 + 8 = 18,
				// which is above 16, so audioShifting becomes 1.
				avgAudioAmplitude += avarageAudios[i] / totalLength;
			}
			if (avgAudioAmplitude > AUDIO_THRESHOLD)
				audioShifting = 1;
			else
				audioShifting = 0;
			return arrayMusic;

		} catch (Exception e) {
			e.printStackTrace();
			return new byte[MAX_LENGTH];
		}
	}

	/**
	 * An instance is used so that mixSound can keep the result in the output field. If opening,
	 * mixing or writing throws, null is returned instead of the fixed path.
	 */
	public static String mixFiles(String voice, String background) {
		ALog.e("Mix","mix. File 1:" + voice +", File 2: " + background);
		Mix mixer = new Mix();
		String mAudioDirectory = Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER;
		mixer.mOutputFilename = mAudioDirectory
				+ "mixed.wav";

		// Only the voice stream is a resource here. mixSound closes both streams, and if the
		// background file cannot be opened, the try still closes the voice stream.
		try (InputStream inputStream1 = new FileInputStream(new File(voice))) {
			InputStream inputStream2 = new FileInputStream(new File(background));
			mixer.mixSound(inputStream1, inputStream2);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return mixer.mOutputFilename;
	}

	/**
	 * Linear ramp from 1.0 at sindex 0 to 0.5 at FADE_OUT_LENGTH; it returns 1 for negative input
	 * and 0.5 beyond the ramp. E.g. 44325 gives 0.5 + 0.25 = 0.75.
	 */
	private static float fadeout_weight(int sindex) {
		if ((sindex >= 0) && (sindex <= FADE_OUT_LENGTH))
			return (1 - FINAL_FADEOUT_WEIGHT)
					+ ((FADE_OUT_LENGTH - sindex) * FINAL_FADEOUT_WEIGHT) / (FADE_OUT_LENGTH);
		else if (sindex <= FADE_OUT_LENGTH)
			return 1;
		else
			return FINAL_FADEOUT_WEIGHT;
	}

	/**
	 * Places the voice at the video-time offset over silence, taking the header from the voice
	 * file. On IOException it returns the voice path unchanged rather than null; other exceptions
	 * propagate.
	 */
	public static String mixFiles(String voice) {
		String mAudioDirectory = Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER;
		String mOutputFilename = mAudioDirectory
				+ "mixed.wav";

		try {
			File voiceFile = new File(voice);
			InputStream voiceStream = new FileInputStream(voiceFile);
			byte[] arrayVoiceMusic = Mix.createMusicArray(voiceStream);
			voiceStream.close();
			voiceStream = null;
			byte[] output = new byte[MAX_LENGTH];

			// Runs the full MAX_LENGTH, so bytes outside the voice span are zero.
			for (int i = 0; i < output.length; i++) {
				if (i < 44) {
					output[i] = arrayVoiceMusic[i];
				} else {
					int voiceIndex = i
							- ((int) (SessionData.getVideoTime() - 3) * LENGTH_UNIT);
					if (voiceIndex >= 44 && voiceIndex < arrayVoiceMusic.length) {
						output[i] = arrayVoiceMusic[voiceIndex];
					} else {
						output[i] = 0;
					}
				}
			}

			convertByteToFile(output);
			return Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER
					+ "mixed.wav";

		} catch (FileNotFoundException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return voice;
	}

	/**
	 * Uses the same voice placement and background fade as the list-based mixFiles, but without
	 * clips and over the whole MAX_LENGTH. Once i passes the background's length, the output is
	 * zero even inside the voice span.
	 */
	private void mixSound(InputStream stream1, InputStream stream2)
			throws IOException {

		// extract voice bytes from voice wav
		byte[] arrayVoiceMusic = Mix.createMusicArray(stream1);
		stream1.close();
		stream1 = null;

		// extract background bytes from background wav
		byte[] arrayBackgroundMusic = Mix.createMusicArray(stream2);
		stream2.close();
		stream2 = null;
		ALog.e("BG_LENGTH", "length: " + arrayBackgroundMusic.length);
		output = new byte[MAX_LENGTH];
		for (int i = 0; i < output.length; i++) {
			if (i < 44) {
				output[i] = arrayBackgroundMusic[i];
			} else {
				int voiceIndex = i
						- ((int) (SessionData.getVideoTime() - 3) * LENGTH_UNIT);
				int fadeIndex = voiceIndex + LENGTH_UNIT / 4;
				if (fadeIndex > 0) {
					if (i < arrayBackgroundMusic.length)
						arrayBackgroundMusic[i] = (byte) (arrayBackgroundMusic[i] * (fadeout_weight(fadeIndex)));
				}
				if (voiceIndex >= 44 && voiceIndex < arrayVoiceMusic.length && i < arrayBackgroundMusic.length) {
					output[i] = mixBytes(
							weightedByte(arrayVoiceMusic[voiceIndex], 1),
							arrayBackgroundMusic[i]);
				} else {
					if (i < arrayBackgroundMusic.length)
						output[i] = arrayBackgroundMusic[i];
					else
						output[i] = 0;
				}
			}
		}
		convertByteToFile(output);
	}

	/**
	 * Creates byte array from input stream
	 */
	public static byte[] createMusicArray(InputStream is) throws IOException {
		// Reads in 10240-byte chunks until the stream ends, holding the whole content in memory.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		byte[] buff = new byte[10240];
		int i = 0;
		while ((i = is.read(buff, 0, buff.length)) > 0) {
			baos.write(buff, 0, i);
		}

		return baos.toByteArray(); // be sure to close InputStream in calling
									// function
	}// createMusicArray

	/**
	 * Overwrites mixed.wav in the temp audio folder with fileBytes as given; a write failure
	 * closes the stream and rethrows.
	 */
	public static void convertByteToFile(byte[] fileBytes)
			throws IOException {
		String mAudioDirectory = Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER;
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(mAudioDirectory
						+ "mixed.wav"));
		try {
			bos.write(fileBytes);
			bos.flush();
			bos.close();
			bos = null;
		} catch (IOException e) {
			e.printStackTrace();
			bos.close();
			throw e;
		}
	}

	/**
	 * Writes a 44-byte little-endian PCM header for 2 channels, 16 bits and 44100 Hz, followed by
	 * output, to mOutputFilename. output must already be set by mixSound. An IOException is
	 * printed and not rethrown.
	 */
	public void properWAV() {
		long myFormatChunkSize = 16; // Constant. Length of the format data
		int myBitsPerSample = 16; // Constant
		int myFormat = 1; // Constant. 1=PCM
		long myChannels = 2;
		long mySampleRate = 44100;
		// 44100 * 2 * 16 / 8 = 176400 bytes per second; block align is 2 * 16 / 8 = 4.
		long myByteRate = mySampleRate * myChannels * myBitsPerSample / 8;
		int myBlockAlign = (int) (myChannels * myBitsPerSample / 8);

		byte[] myData = output; // Converted Pulse code modulated data?
		long myDataSize = myData.length; // Size of the data section.
		long myChunk2Size = myDataSize;
		// Equals the file length minus the 8 bytes of the "RIFF" tag and this size field.
		long myChunkSize = 36 + myChunk2Size;

		OutputStream os;
		try {
			os = new FileOutputStream(new File(mOutputFilename));
			BufferedOutputStream bos = new BufferedOutputStream(os);
			DataOutputStream outFile = new DataOutputStream(bos);

			outFile.writeBytes("RIFF"); // 00 - RIFF
			outFile.write(intToByteArray((int) myChunkSize), 0, 4); // 04 -
																	// how big
																	// is the
																	// rest of
																	// this file?
			outFile.writeBytes("WAVE"); // 08 - WAVE
			outFile.writeBytes("fmt "); // 12 - fmt
			outFile.write(intToByteArray((int) myFormatChunkSize), 0, 4); // 16
																			// -
																			// size
																			// of
																			// this
																			// chunk
			outFile.write(shortToByteArray((short) myFormat), 0, 2); // 20 -
																		// what
																		// is
																		// the
																		// audio
																		// format?
																		// 1 =
																		// PCM
																		// (Pulse
																		// Code
																		// Modulation)
			outFile.write(shortToByteArray((short) myChannels), 0, 2); // 22 -
																		// mono
																		// or
																		// stereo?
																		// 1 or
																		// 2?
																		// (or 5
																		// or ???)
			outFile.write(intToByteArray((int) mySampleRate), 0, 4); // 24 -
																		// samples
																		// per
																		// second
																		// (numbers
																		// per
																		// second)
			outFile.write(intToByteArray((int) myByteRate), 0, 4); // 28 - bytes
																	// per
																	// second
			outFile.write(shortToByteArray((short) myBlockAlign), 0, 2); // 32 -
																			// # of
																			// bytes
																			// in
																			// one
																			// sample,
																			// for
																			// all
																			// channels
			outFile.write(shortToByteArray((short) myBitsPerSample), 0, 2); // 34
																			// -
																			// how
																			// many
																			// bits
																			// in
																			// a
																			// sample
			outFile.writeBytes("data"); // 36 - data
			outFile.write(intToByteArray((int) myDataSize), 0, 4); // 40 - how
																	// big is
																	// this data
																	// chunk
			outFile.write(myData);

			outFile.flush();
			outFile.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads in chunks of at most 512 KiB until the array is full or read returns -1, with the file
	 * length cast to int. A short read is only logged, and the returned array keeps trailing
	 * zeros.
	 */
	public static byte[] getBytesFromFile(File file) throws IOException {
		InputStream is = new FileInputStream(file);

		long length = file.length();

		byte[] bytes = new byte[(int) length];

		int offset = 0;
		int numRead = 0;
		try {
			while (offset < bytes.length && (numRead = is.read(bytes, offset,
					Math.min((bytes.length - offset), 512 * 1024))) >= 0) {
				offset += numRead;
			}
		} finally {
			is.close();
		}

		if (offset < bytes.length) {
			ALog.i("xxx", "Could not completely read file");
		}
		return bytes;
	}

	/**
	 * Little-endian: 1036 (0x040C) becomes {0x0C, 0x04, 0, 0}.
	 */
	private static byte[] intToByteArray(int i) {
		byte[] b = new byte[4];
		b[0] = (byte) (i & 0x00FF);
		b[1] = (byte) ((i >> 8) & 0x000000FF);
		b[2] = (byte) ((i >> 16) & 0x000000FF);
		b[3] = (byte) ((i >> 24) & 0x000000FF);
		return b;
	}

	/**
	 * Little-endian; the 0xff mask drops the sign bits that promoting the short to int brings in.
	 */
	public static byte[] shortToByteArray(short data) {
		return new byte[] { (byte) (data & 0xff), (byte) ((data >>> 8) & 0xff) };
	}

	/**
	 * Reads b[0..3] as an unsigned little-endian 32-bit value, so b needs at least 4 bytes; {0xFF,
	 * 0xFF, 0xFF, 0xFF} gives 4294967295, not -1.
	 */
	public static long byteArrayToLong(byte[] b) {
		int start = 0;
		int len = 4;
		int cnt = 0;
		byte[] tmp = new byte[len];
		for (int i = start; i < (start + len); i++) {
			tmp[cnt] = b[i];
			cnt++;
		}
		long accum = 0;
		int shiftBy = 0;
		int i = 0;
		for (shiftBy = 0; shiftBy < 32; shiftBy += 8) {
			accum |= ((long) (tmp[i] & 0xff)) << shiftBy;
			i++;
		}
		return accum;
	}

}
