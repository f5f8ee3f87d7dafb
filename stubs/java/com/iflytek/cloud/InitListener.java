// Stand-in for the cloud speech SDK's init callback (the SDK is not served).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
