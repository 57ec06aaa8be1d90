// Stand-in for the WeChat SDK: WeChat's answer; errCode 0 is success, -1 failure, -2 cancelled.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
}
