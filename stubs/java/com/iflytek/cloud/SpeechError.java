// Stand-in for the cloud speech SDK's error (the SDK is not served).
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
