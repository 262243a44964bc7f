/*
 * Holds a video's resume point, a window index and a position in milliseconds, as an immutable
 * value that can be passed through an Intent as a Parcelable. writeToParcel and the CREATOR must
 * agree on field order: the window as an int first, then the position as a long.
 */
package com.library.zomato.ordering.video.toro.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a video's playback stands: the window it plays and the position in it, in milliseconds.
 */
public class PlaybackInfo implements Parcelable {

    private final int resumeWindow;
    private final long resumePosition;

    public PlaybackInfo(int resumeWindow, long resumePosition) {
        this.resumeWindow = resumeWindow;
        this.resumePosition = resumePosition;
    }

    public int getResumeWindow() {
        return resumeWindow;
    }

    public long getResumePosition() {
        return resumePosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matches createFromParcel, which reads the int and then the long; if either
        // side changed order alone, both values would be misread.
        dest.writeInt(resumeWindow);
        dest.writeLong(resumePosition);
    }

    public static final Creator<PlaybackInfo> CREATOR = new Creator<PlaybackInfo>() {
        @Override
        public PlaybackInfo createFromParcel(Parcel in) {
            return new PlaybackInfo(in.readInt(), in.readLong());
        }

        @Override
        public PlaybackInfo[] newArray(int size) {
            return new PlaybackInfo[size];
        }
    };
}
