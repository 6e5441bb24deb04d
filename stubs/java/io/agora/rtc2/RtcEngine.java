// Stand-in for the Agora RTC engine: keeps channel, role, mute and audio-mixing state and calls the
// event handler on the main thread; engines in one process share channels by name. No media.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {

    /**
     * Engines meet only through this in-process map keyed by channel name; the SDK joins channels
     * on its servers, so here only engines created in the same process see each other.
     */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static int nextUid = 1;
    private static RtcEngine lastCreated;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private boolean destroyed;

    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private String channelId;
    private int uid;
    private long joinTime;

    private boolean audioEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private boolean previewing;
    private boolean frontCamera = true;
    private boolean speakerphone;
    private int playbackSignalVolume = 100;
    private int audioProfile;
    private int audioScenario;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private VideoEncoderConfiguration encoderConfiguration;

    private int volumeIndicationInterval;
    private final Runnable volumeIndication = new Runnable() {
        @Override
        public void run() {
            if (channelId == null || volumeIndicationInterval <= 0) {
                return;
            }
            // No audio is captured here, so every speaker reports silence.
            IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
            local.uid = 0;
            handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{local}, 0);
            mainHandler.postDelayed(this, volumeIndicationInterval);
        }
    };

    private String mixingFile;
    private int mixingState = Constants.AUDIO_MIXING_STATE_STOPPED;
    private long mixingStartedAt;
    private long mixingPositionMs;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new Exception("RtcEngine needs a context and an app id");
        }
        lastCreated = new RtcEngine(handler);
        return lastCreated;
    }

    public static synchronized void destroy() {
        if (lastCreated != null) {
            lastCreated.leaveChannel();
            lastCreated.destroyed = true;
            lastCreated = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * Callbacks run on the main thread here, while the SDK calls the handler on its own worker
     * thread, so handler code that touches views without switching to the UI thread works only
     * with this stub.
     */
    private void post(Runnable event) {
        mainHandler.post(() -> {
            if (handler != null) {
                event.run();
            }
        });
    }

    public int setChannelProfile(int profile) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        clientRole = role;
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        speakerphone = defaultToSpeaker;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (volume < 0 || volume > 400) return -Constants.ERR_INVALID_ARGUMENT;
        playbackSignalVolume = volume;
        return 0;
    }

    /**
     * smooth and reportVad are ignored; the SDK uses them to smooth the levels and to report voice
     * activity in vad.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        volumeIndicationInterval = interval;
        mainHandler.removeCallbacks(volumeIndication);
        if (channelId != null && interval > 0) {
            mainHandler.postDelayed(volumeIndication, interval);
        }
        return 0;
    }

    /**
     * The token is ignored; the SDK uses it to authenticate the join when the project requires
     * tokens.
     */
    public int joinChannel(String token, String channelName, int optionalUid, ChannelMediaOptions options) {
        if (options != null) {
            if (options.channelProfile != null) channelProfile = options.channelProfile;
            if (options.clientRoleType != null) clientRole = options.clientRoleType;
        }
        return join(channelName, optionalUid);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return join(channelName, optionalUid);
    }

    private int join(String channelName, int requestedUid) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (channelName == null || channelName.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
        if (channelId != null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        List<RtcEngine> members;
        synchronized (RtcEngine.class) {
            // A zero uid takes the next number from a process-wide counter starting at 1, where
            // the SDK assigns a uid itself.
            uid = requestedUid != 0 ? requestedUid : nextUid++;
            channelId = channelName;
            joinTime = SystemClock.elapsedRealtime();
            members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            members = new ArrayList<>(members);
            CHANNELS.get(channelName).add(this);
        }
        final String channel = channelName;
        final int ownUid = uid;
        post(() -> handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED,
                Constants.CONNECTION_CHANGED_JOIN_SUCCESS));
        post(() -> handler.onJoinChannelSuccess(channel, ownUid, 0));
        for (RtcEngine other : members) {
            final int otherUid = other.uid;
            post(() -> handler.onUserJoined(otherUid, 0));
            other.post(() -> other.handler.onUserJoined(ownUid, 0));
        }
        if (volumeIndicationInterval > 0) {
            mainHandler.postDelayed(volumeIndication, volumeIndicationInterval);
        }
        return 0;
    }

    public int leaveChannel() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (channelId == null) return 0;
        List<RtcEngine> others;
        synchronized (RtcEngine.class) {
            List<RtcEngine> members = CHANNELS.get(channelId);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) CHANNELS.remove(channelId);
                others = new ArrayList<>(members);
            } else {
                others = new ArrayList<>();
            }
        }
        final int ownUid = uid;
        for (RtcEngine other : others) {
            other.post(() -> other.handler.onUserOffline(ownUid, Constants.USER_OFFLINE_QUIT));
        }
        stopAudioMixing();
        mainHandler.removeCallbacks(volumeIndication);
        channelId = null;
        uid = 0;
        post(handler::onLeaveChannel);
        post(() -> handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED,
                Constants.CONNECTION_CHANGED_LEAVE_CHANNEL));
        return 0;
    }

    public int enableAudio() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        audioEnabled = true;
        return 0;
    }

    public int disableAudio() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        audioEnabled = false;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        localAudioEnabled = enabled;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        boolean changed = localAudioMuted != muted;
        localAudioMuted = muted;
        if (changed && channelId != null) {
            final int ownUid = uid;
            List<RtcEngine> others;
            synchronized (RtcEngine.class) {
                others = new ArrayList<>(CHANNELS.get(channelId));
            }
            for (RtcEngine other : others) {
                if (other != this) {
                    other.post(() -> other.handler.onUserMuteAudio(ownUid, muted));
                }
            }
        }
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        allRemoteAudioMuted = muted;
        return 0;
    }

    public int enableVideo() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        videoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        videoEnabled = false;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        localVideoEnabled = enabled;
        if (channelId != null) {
            final int ownUid = uid;
            List<RtcEngine> others;
            synchronized (RtcEngine.class) {
                others = new ArrayList<>(CHANNELS.get(channelId));
            }
            for (RtcEngine other : others) {
                if (other != this) {
                    other.post(() -> other.handler.onUserEnableLocalVideo(ownUid, enabled));
                }
            }
        }
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        encoderConfiguration = configuration;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (canvas == null) return -Constants.ERR_INVALID_ARGUMENT;
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public int startPreview() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        previewing = false;
        return 0;
    }

    public int switchCamera() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (!videoEnabled) return -Constants.ERR_NOT_READY;
        frontCamera = !frontCamera;
        return 0;
    }

    /**
     * Only an existing local file plays, so network URLs, which the SDK accepts, fail here with
     * CAN_NOT_OPEN; loopback and cycle are ignored, and mixing never ends by itself, so no
     * callback arrives at the file's end.
     */
    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (filePath == null || filePath.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
        if (!new File(filePath).isFile()) {
            mixingFile = null;
            setMixingState(Constants.AUDIO_MIXING_STATE_FAILED, Constants.AUDIO_MIXING_REASON_CAN_NOT_OPEN);
            return 0;
        }
        mixingFile = filePath;
        mixingPositionMs = Math.max(0, startPos);
        mixingStartedAt = SystemClock.elapsedRealtime();
        setMixingState(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_OK);
        return 0;
    }

    public int pauseAudioMixing() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (mixingState != Constants.AUDIO_MIXING_STATE_PLAYING) return -Constants.ERR_FAILED;
        mixingPositionMs = getAudioMixingCurrentPosition();
        setMixingState(Constants.AUDIO_MIXING_STATE_PAUSED, Constants.AUDIO_MIXING_REASON_OK);
        return 0;
    }

    public int resumeAudioMixing() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (mixingState != Constants.AUDIO_MIXING_STATE_PAUSED) return -Constants.ERR_FAILED;
        mixingStartedAt = SystemClock.elapsedRealtime();
        setMixingState(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_OK);
        return 0;
    }

    public int stopAudioMixing() {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (mixingFile == null || mixingState == Constants.AUDIO_MIXING_STATE_STOPPED) return 0;
        mixingFile = null;
        mixingPositionMs = 0;
        setMixingState(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_STOPPED_BY_USER);
        return 0;
    }

    /** Milliseconds played in the current mixing file, or 0 when nothing is mixing. */
    public int getAudioMixingCurrentPosition() {
        if (mixingFile == null) return 0;
        if (mixingState == Constants.AUDIO_MIXING_STATE_PLAYING) {
            return (int) (mixingPositionMs + SystemClock.elapsedRealtime() - mixingStartedAt);
        }
        return (int) mixingPositionMs;
    }

    private void setMixingState(int state, int reason) {
        mixingState = state;
        post(() -> handler.onAudioMixingStateChanged(state, reason));
    }
}
