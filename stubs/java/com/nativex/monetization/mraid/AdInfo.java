// Stand-in for NativeX's ad info.
package com.nativex.monetization.mraid;

public class AdInfo {
}
