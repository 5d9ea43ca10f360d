// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat (sign-in service, not served by any registry).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
