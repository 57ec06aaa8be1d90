// Stand-in for the base library: the signed-in user; time is the plan's end in milliseconds.
package com.yc.basis.entity;

public class User {
    public String name;
    public String photo;
    public String vipId;
    public long time;
}
