package org.cocos2dx.javascript.model;

/**
 * All fields start as empty strings rather than null.
 */
public class SystemInfo {
    // 设备ID
    public String device_id = "";
    // 品牌信息
    public String brand = "";
    // 机型信息
    public String model = "";
    // 语言
    public String language = "";
    // 系统
    public String system = "";
    // 平台
    public String platform = "";
}
