/*
 * Parcelable bundle of four call media switches: video disabled, local audio disabled, rear
 * camera, and remote audio disabled. Builder supplies the starting values and build copies them
 * in, and the setters change them afterwards. writeToParcel and the Parcel constructor must keep
 * the same field order, with each flag stored as one byte.
 */
package com.sellatec.com.ui.call;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellatec.com.base.api.bean.BaseParcelableBean;

public class RTCConfigurationParams extends BaseParcelableBean {

    private boolean isVideoDisable;
    private boolean isLocalAudioDisable;
    private boolean isRearCamera;
    private boolean isRemoteAudioDisable;

    /**
     * Builder's private fields have no setters and default to false, so an instance built through
     * it starts with all four flags false.
     */
    public RTCConfigurationParams(Builder builder) {
        this.isVideoDisable = builder.videoDisabled;
        this.isLocalAudioDisable = builder.localAudioDisabled;
        this.isRearCamera = builder.rearCamera;
        this.isRemoteAudioDisable = builder.remoteAudioDisabled;
    }

    public boolean isLocalAudioDisable() {
        return isLocalAudioDisable;
    }

    public boolean isRearCamera() {
        return isRearCamera;
    }

    public boolean isRemoteAudioDisable() {
        return isRemoteAudioDisable;
    }

    public boolean isVideoDisable() {
        return isVideoDisable;
    }

    public void setLocalAudioDisable(boolean localAudioDisable) {
        isLocalAudioDisable = localAudioDisable;
    }

    public void setRearCamera(boolean rearCamera) {
        isRearCamera = rearCamera;
    }

    public void setRemoteAudioDisable(boolean remoteAudioDisable) {
        isRemoteAudioDisable = remoteAudioDisable;
    }

    public void setVideoDisable(boolean videoDisable) {
        isVideoDisable = videoDisable;
    }

    public static class Builder {

        private boolean videoDisabled;
        private boolean localAudioDisabled;
        private boolean rearCamera;
        private boolean remoteAudioDisabled;

        public RTCConfigurationParams build() {
            return new RTCConfigurationParams(this);
        }
    }


    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: video, local audio, rear camera, then remote
        // audio; true is written as 1 and read back from any non-zero byte.
        dest.writeByte(this.isVideoDisable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocalAudioDisable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRearCamera ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRemoteAudioDisable ? (byte) 1 : (byte) 0);
    }

    protected RTCConfigurationParams(Parcel in) {
        this.isVideoDisable = in.readByte() != 0;
        this.isLocalAudioDisable = in.readByte() != 0;
        this.isRearCamera = in.readByte() != 0;
        this.isRemoteAudioDisable = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel, using the
     * constructor above.
     */
    public static final Parcelable.Creator<RTCConfigurationParams> CREATOR = new Parcelable.Creator<RTCConfigurationParams>() {
        @Override
        public RTCConfigurationParams createFromParcel(Parcel source) {
            return new RTCConfigurationParams(source);
        }

        @Override
        public RTCConfigurationParams[] newArray(int size) {
            return new RTCConfigurationParams[size];
        }
    };
}
