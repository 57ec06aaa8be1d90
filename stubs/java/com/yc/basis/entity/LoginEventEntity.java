// Stand-in for the base library: a sign-in result, flag "1" when it succeeded.
package com.yc.basis.entity;

public class LoginEventEntity {
    public String flag;

    public LoginEventEntity(String flag) {
        this.flag = flag;
    }
}
