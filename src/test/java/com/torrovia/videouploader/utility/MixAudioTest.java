/*
 * Tests MixAudio and Mix against WAV files built by the wav helper. The cases cover mixing a 3 s
 * voice into a 15 s background, a null result when the background file is absent, the header
 * properWAV writes, saturation of summed 16-bit samples and the clamp in weightedByte.
 */
package com.torrovia.videouploader.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MixAudioTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A WAV of 11025 Hz 16-bit mono, every sample the same. */
	byte[] wav(File f, int seconds, int sample) throws Exception {
		// At 11025 samples a second and 2 bytes a sample there are 22050 data bytes per second, so
		// 3 s gives 66150 bytes and 15 s gives 330750.
		int size = seconds * 22050;
		ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
		// This is the canonical 44-byte PCM header: the RIFF size is 36 plus the data size, then a
		// 16-byte fmt chunk with format 1, 1 channel, 11025 Hz, byte rate 22050, block align 2 and
		// 16 bits, then the data chunk size.
		b.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
				.putShort((short) 1).putInt(11025).putInt(22050).putShort((short) 2).putShort((short) 16)
				.put("data".getBytes()).putInt(size);
		// Every remaining short takes the same sample; with 0 seconds nothing remains and only the
		// header is written.
		while (b.hasRemaining())
			b.putShort((short) sample);
		Files.write(f.toPath(), b.array());
		return b.array();
	}

	@Test
	public void voiceLandsAtTwelveSecondsOfFifteenWithoutClick() throws Exception {
		// The video is set to 15 s and the Temp/Audio folder is created first; the expected voice
		// start of 12 s is 15 minus the 3 s voice length.
		SessionData.init(RuntimeEnvironment.getApplication());
		SessionData.setVideoTime(15);
		new File(Constant.APP_FOLDER + "/Temp/Audio").mkdirs();
		File voice = tmp.newFile(), background = tmp.newFile();
		wav(voice, 3, 1000);
		byte[] bg = wav(background, 15, 100);

		byte[] out = Files.readAllBytes(new File(MixAudio.mixFiles(voice.getPath(), background.getPath())).toPath());
		// The output must keep the background's 44-byte header byte for byte, so the mixed length
		// and format match the background.
		assertArrayEquals(Arrays.copyOf(bg, 44), Arrays.copyOf(out, 44));
		ByteBuffer mixed = ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN);
		// The background is 100 and the voice is 1000. The boundary is byte 44 + 12 × 22050 =
		// 264644. Every sample before it must read 100 and every sample from it onward must read
		// 1100, with no ramp in between.
		for (int at = 44; at < bg.length; at += 2)
			assertEquals("byte " + at, at < 44 + 12 * 22050 ? 100 : 1100, mixed.getShort(at));
	}

	@Test
	public void mixFilesReturnsNullWithoutTheBackground() throws Exception {
		File voice = tmp.newFile();
		wav(voice, 3, 1000);
		// none.wav is never created in the temporary folder, so the background path does not
		// exist.
		assertNull(MixAudio.mixFiles(voice.getPath(), new File(tmp.getRoot(), "none.wav").getPath()));
	}

	@Test
	public void properWAVHeadsTheDataAs11025HzMono() throws Exception {
		File out = tmp.newFile();
		MixAudio mixer = new MixAudio();
		// The private output buffer and the static mOutputFilename are set by reflection; the null
		// target in name.set works because the field is static. As a result, properWAV writes an
		// empty data chunk to out.
		Field data = MixAudio.class.getDeclaredField("output"), name = MixAudio.class.getDeclaredField("mOutputFilename");
		data.setAccessible(true);
		name.setAccessible(true);
		data.set(mixer, new byte[0]);
		name.set(null, out.getPath());
		mixer.properWAV();
		// The expected bytes come from the helper's zero-second file, which is a lone header with
		// a data size of 0 and a RIFF size of 36.
		assertArrayEquals(wav(tmp.newFile(), 0, 0), Files.readAllBytes(out.toPath()));
	}

	@Test
	public void mixPCM16ClipsInsteadOfWrapping() {
		// 30000 + 10000 = 40000 is above 32767, so the result must saturate to Short.MAX_VALUE
		// instead of wrapping negative. The negative and three-argument sums are checked the same
		// way.
		assertEquals(Short.MAX_VALUE, MixAudio.mixPCM16((short) 30000, (short) 10000));
		assertEquals(Short.MIN_VALUE, MixAudio.mixPCM16((short) -30000, (short) -10000));
		assertEquals(Short.MAX_VALUE, MixAudio.mixPCM16((short) 30000, (short) 30000, (short) 30000));
	}

	@Test
	public void weightedByteHalvesOnNegativeShiftAndClampsTo127() {
		// A shift of -1 halves 100 to 50 in both Mix and MixAudio. A shift of 1 pushes 100 past
		// 127 and -100 past -127, and these are clamped to 127 and -127; the negative result is
		// -127, not -128.
		assertEquals(50, Mix.weightedByte((byte) 100, -1));
		assertEquals(50, MixAudio.weightedByte((byte) 100, -1));
		assertEquals(127, Mix.weightedByte((byte) 100, 1));
		assertEquals(-127, MixAudio.weightedByte((byte) -100, 1));
	}
}
