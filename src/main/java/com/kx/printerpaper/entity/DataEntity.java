/*
 * Serializable so one entry can be passed whole between screens as an Intent extra.
 */
package com.kx.printerpaper.entity;

import java.io.Serializable;

public class DataEntity implements Serializable {
    public String icon;//图标
    public String name;//标题
    public boolean isVip;
    public String path;//pdf
}
