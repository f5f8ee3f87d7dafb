// Stand-in for the cloud speech SDK's parameter names (the SDK is not served).
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String BACKGROUND_SOUND = "background_sound";
}
