/*
 * Cuts a time range out of an MP4 with mp4parser and reads duration and size metadata through
 * Android's MediaMetadataRetriever. A cut first moves its start back and its end forward to sync
 * samples of the one track that has them. It then walks every track's sample durations to turn
 * those times into sample indices, wraps each track in a CroppedTrack and writes a new file,
 * reporting progress to the TrimmingScreen instance. The metadata getters share one static
 * retriever and re-point it at their file before each read.
 */
package com.torrovia.videouploader.utility;

import android.media.MediaMetadataRetriever;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.torrovia.videouploader.ui.TrimmingScreen;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class TrimUtil {
    static String TAG = "TrimUtil";
    /**
     * Shared by every metadata method; each one calls setDataSource before extracting, so the
     * value read comes from the file set in that same call.
     */
    static MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();

    /**
     * Same steps as trimex, except that the end is fixed at startTime plus 15 seconds and each
     * progress value is also logged; times are in seconds.
     */
    public static void trim(String inFile, String outFile, double startTime, double duration) throws IOException {
        // The cut always ends 15 seconds after startTime; the last argument is not used.
        double endTime = startTime + 15.0;

        ALog.d(TAG, "Trim__inFile: " + inFile + ", outFile: " + outFile + ", startTime: " + startTime + ", endTime: " + endTime);
        Movie movie = MovieCreator.build(inFile);

        List<Track> tracks = movie.getTracks();
        // Emptied so the second loop can add back cropped copies of the originals, which stay in
        // the local list.
        movie.setTracks(new LinkedList<Track>());

        boolean timeCorrected = false;

        for (Track track : tracks) {
            // Only one track may carry sync samples, and its key frames set the cut for all
            // tracks; a second such track throws rather than moving the times twice.
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                if (timeCorrected) {
                    throw new RuntimeException(
                            "The startTime has already been corrected by another track with SyncSample. Not Supported.");
                }
                startTime = correctTimeToSyncSample(track, startTime, false);
                endTime = correctTimeToSyncSample(track, endTime, true);
                timeCorrected = true;
            }
        }

        for (Track track : tracks) {
            long currentSample = 0;
            double currentTime = 0;
            double lastTime = 0;
            long startSample = 0;
            long endSample = 0;

            for (int i = 0; i < track.getSampleDurations().length; i++) {
                long delta = track.getSampleDurations()[i];


                // currentTime is the start of sample i in seconds. The currentTime > lastTime test
                // skips sample 0 and zero-length samples, so startSample ends as the last sample
                // starting at or before startTime. Example: timescale 1000 and every delta 500
                // give starts 0, 0.5, 1.0, 1.5, 2.0, so startTime 1.0 and endTime 2.0 yield
                // startSample 2 and endSample 4.
                if (currentTime > lastTime && currentTime <= startTime) {
                    // current sample is still before the new starttime
                    startSample = currentSample;
                }
                if (currentTime > lastTime && currentTime <= endTime) {
                    // current sample is after the new start time and still
                    // before the new endtime
                    endSample = currentSample;
                }
                lastTime = currentTime;
                currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();

                ALog.i("Percent", currentTime / endTime + "");
                // Progress is the share of endTime reached, scaled so endTime maps to 360; the
                // loop covers every sample, so values pass 360 after endTime and start again for
                // each track.
                if (TrimmingScreen.getInstance() != null)
                    TrimmingScreen.getInstance().onProgress((int) ((currentTime / endTime) * 360));

                currentSample++;

            }
            movie.addTrack(new CroppedTrack(track, startSample, endSample));
        }

        Container out = new DefaultMp4Builder().build(movie);

        // Channel and stream are both closed in finally, even when writing throws.
        FileOutputStream fos = new FileOutputStream(outFile);
        FileChannel fc = fos.getChannel();
        try {
            out.writeContainer(fc);
        } finally {
            fc.close();
            fos.close();
        }
    }

    /**
     * Build the video between startTime and endTime.
     *
     * @param inFile      source MP4
     * @param outFile     destination MP4
     * @param startTime   startTime
     * @param endTime     endTime
     * @throws IOException if reading the source or writing the destination fails
     */
    public static void trimex(String inFile, String outFile, double startTime, double endTime) throws IOException {
        ALog.d(TAG, "Trim__inFile: " + inFile + ", outFile: " + outFile + ", startTime: " + startTime + ", endTime: " + endTime);
        // Start and end are seconds from the beginning of the source and may be moved to
        // sync-sample times below.
        Movie movie = MovieCreator.build(inFile);

        List<Track> tracks = movie.getTracks();
        movie.setTracks(new LinkedList<Track>());

        boolean timeCorrected = false;

        for (Track track : tracks) {
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                if (timeCorrected) {
                    throw new RuntimeException(
                            "The startTime has already been corrected by another track with SyncSample. Not Supported.");
                }
                // Start moves back and end moves forward, so the cut can only widen to the
                // surrounding key frames.
                startTime = correctTimeToSyncSample(track, startTime, false);
                endTime = correctTimeToSyncSample(track, endTime, true);
                timeCorrected = true;
            }
        }

        for (Track track : tracks) {
            long currentSample = 0;
            double currentTime = 0;
            double lastTime = 0;
            long startSample = 0;
            long endSample = 0;

            for (int i = 0; i < track.getSampleDurations().length; i++) {
                long delta = track.getSampleDurations()[i];


                if (currentTime > lastTime && currentTime <= startTime) {
                    // current sample is still before the new starttime
                    startSample = currentSample;
                }
                if (currentTime > lastTime && currentTime <= endTime) {
                    // current sample is after the new start time and still
                    // before the new endtime
                    endSample = currentSample;
                }
                lastTime = currentTime;
                // Sample durations are in timescale units; dividing by the timescale gives seconds
                // comparable with startTime and endTime.
                currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();

                if (TrimmingScreen.getInstance() != null)
                    TrimmingScreen.getInstance().onProgress((int) ((currentTime / endTime) * 360));

                currentSample++;

            }
            movie.addTrack(new CroppedTrack(track, startSample, endSample));
        }

        Container out = new DefaultMp4Builder().build(movie);

        FileOutputStream fos = new FileOutputStream(outFile);
        FileChannel fc = fos.getChannel();
        try {
            out.writeContainer(fc);
        } finally {
            fc.close();
            fos.close();
        }
    }

    /**
     * Returns a sync-sample time near cutHere: the last one not after it when next is false, the
     * first one after it when next is true. Example with sync samples at 0, 2 and 4 s: cutHere 3
     * gives 2 or 4, and cutHere 5 gives 4, or 5 itself when next is true because no sync sample
     * follows.
     */
    private static double correctTimeToSyncSample(Track track, double cutHere, boolean next) {
        double[] timeOfSyncSamples = new double[track.getSyncSamples().length];
        long currentSample = 0;
        double currentTime = 0;
        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];

            // Sync sample numbers are 1-based and found by binarySearch, which needs them in
            // ascending order; the index found is also the slot in timeOfSyncSamples.
            if (Arrays.binarySearch(track.getSyncSamples(), currentSample + 1) >= 0) {
                // samples always start with 1 but we start with zero therefore +1
                timeOfSyncSamples[Arrays.binarySearch(track.getSyncSamples(), currentSample + 1)] = currentTime;
            }
            currentTime += (double) delta / track.getTrackMetaData().getTimescale();
            currentSample++;

        }
        // Starting at 0 means a cutHere before the first sync sample moves back to 0 when next is
        // false.
        double previous = 0;
        for (double timeOfSyncSample : timeOfSyncSamples) {
            if (timeOfSyncSample > cutHere) {
                if (next) {
                    ALog.d(TAG, "Trimex: timeOfSyncSample of next: " + timeOfSyncSample);
                    return timeOfSyncSample;
                } else {
                    ALog.d(TAG, "Trimex: timeOfSyncSample of previous: " + previous);
                    return previous;
                }
            }
            previous = timeOfSyncSample;
        }

        if (next && timeOfSyncSamples[timeOfSyncSamples.length - 1] < cutHere) {
            ALog.d(TAG, "Trimex: cutHere of next: " + cutHere);
            return cutHere;
        }
        return timeOfSyncSamples[timeOfSyncSamples.length - 1];
    }

    /**
     * Sums METADATA_KEY_DURATION, in milliseconds, over all files; an empty list gives 0, and a
     * file without the key makes Long.parseLong throw.
     */
    public static long getVideoListDuration(ArrayList<String> arr_path_files) {
        long timeTotal = 0;

        for (int i = 0; i < arr_path_files.size(); i++) {
            metaRetriver.setDataSource(arr_path_files.get(i));
            String duration = metaRetriver
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            timeTotal = timeTotal + Long.parseLong(duration);
        }
        return timeTotal;
    }

    public static long getVideoListDuration(String[] arr_path_files) {
        long timeTotal = 0;

        for (int i = 0; i < arr_path_files.length; i++) {
            metaRetriver.setDataSource(arr_path_files[i]);
            String duration = metaRetriver
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            timeTotal = timeTotal + Long.parseLong(duration);
        }
        return timeTotal;
    }

    /**
     * Milliseconds of one file, read through the shared retriever.
     */
    public static long getVideoDuration(String path_file) {
        metaRetriver.setDataSource(path_file);
        String duration = metaRetriver
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return Long.parseLong(duration);
    }

    public static long getVideoWidth(String path_file) {
        metaRetriver.setDataSource(path_file);
        String duration = metaRetriver
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        return Long.parseLong(duration);
    }

    public static long getVideoHeight(String path_file) {
        metaRetriver.setDataSource(path_file);
        String duration = metaRetriver
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        return Long.parseLong(duration);
    }

    public static long AlignVideoListAtFixedDuration(String[] arr_path_files, long fixed_duration) {
        long timeTotal = 0;
        boolean isTrimed = false;
        for (int i = 0; i < arr_path_files.length; i++) {
            long dur = getVideoDuration(arr_path_files[i]);
            String outTrim = Utility.getOutputMediaPath(2);
            // At most one file is trimmed: the first non-last file that crosses fixed_duration
            // keeps its first (fixed_duration - timeTotal) ms, passed to trimex in seconds. Its
            // entry in the caller's array is replaced by the trimmed path. Example: durations
            // 4000, 5000 and 3000 ms with fixed_duration 6000 trim the second file to about 2 s.
            if (!isTrimed && timeTotal + dur > fixed_duration && fixed_duration > timeTotal
                    && i != arr_path_files.length - 1) {
                try {
                    trimex(arr_path_files[i], outTrim, 0, (fixed_duration - timeTotal) / 1000.0F);
                    arr_path_files[i] = outTrim;
                    // Read again because trimex can move the end to a later sync sample, so the
                    // new length may differ from the requested one.
                    dur = TrimUtil.getVideoDuration(arr_path_files[i]);
                    isTrimed = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            timeTotal += dur;
        }
        return timeTotal;
    }
}
