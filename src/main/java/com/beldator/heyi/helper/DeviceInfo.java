package com.beldator.heyi.helper;

/**
 * 设备信息
 *
 */
public class DeviceInfo {
    //号码
    public String numberString;
    //名称
    public String nameString;
    //密码
    public String passwordString;
    //模式
    public String modelString;

}
