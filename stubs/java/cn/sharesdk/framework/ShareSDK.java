// Stands in for the sharing SDK's entry point: hands out a platform by its name.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
