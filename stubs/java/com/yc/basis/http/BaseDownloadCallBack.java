// Stand-in for the base library: the callback of a file save.
package com.yc.basis.http;

public interface BaseDownloadCallBack {
    void progress(int progress);

    void success(String path);

    void failed();
}
