// Stand-in for the base library: the answer of a server call.
package com.yc.basis.http;

public interface BaseHttpListener {
    void success(Object o);

    void error(String msg);
}
