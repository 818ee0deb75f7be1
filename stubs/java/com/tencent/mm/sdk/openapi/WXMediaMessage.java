// Stand-in for the old WeChat SDK's WXMediaMessage (com.tencent.mm.sdk.openapi, not served).
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
