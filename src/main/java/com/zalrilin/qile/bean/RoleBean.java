/*
 * Keeps the entered role's account, level, server and currency values in one lazily created shared
 * instance. Callers fill in the public fields directly and can print the whole state through
 * toString for logs.
 */
package com.zalrilin.qile.bean;

/**
 * One process-wide instance of the role that entered a server, like RolePayBean.
 */
public class RoleBean {

    private static RoleBean roleBean = null;
    public String channel_key;//渠道key
    public String open_id;//第三方登陆id
    public String role_id;//角色id
    public String role_name;//角色名称
    public long role_create_time;//角色创建时间
    public boolean role_new;//是否是新角色
    public int role_lv;//角色等级
    public int role_vip_lv;//角色VIP等级
    public int server_id;//服务器id
    public String server_name;//服务器名称
    public String army_group_name;//军团名称
    public int own_gem;//角色所拥有的人名币

    //私有化构造方法
    private RoleBean() {
        super();
        // Strings start empty rather than null, so an unset field shows as nothing in toString
        // instead of "null".
        this.channel_key = "";
        this.open_id = "";
        this.role_id = "";
        this.role_name = "";
        this.role_create_time = 0;
        // role_lv starts at 1. role_new and role_vip_lv are not set here, so they keep Java's
        // defaults of false and 0.
        this.role_lv = 1;
        this.server_id = 0;
        this.server_name = "";
        this.army_group_name = "";
        this.own_gem = 0;
    }

    //提供一个取实例的静态方法
    public static RoleBean getInstance() {
        if (roleBean == null) {
            synchronized (RoleBean.class) {
                // Checked again under the lock so that two threads racing past the outer check
                // still create only one instance.
                if (roleBean == null) {
                    roleBean = new RoleBean();
                }
            }
        }
        return roleBean;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order as "name = value", separated by " ,". A fresh
        // instance prints role_lv = 1, numbers as 0, role_new = false and empty strings.
        return "RoleBean ： " +
                "channel_key = " + channel_key +
                " ,open_id = " + open_id +
                " ,role_id = " + role_id +
                " ,role_name = " + role_name +
                " ,role_create_time = " + role_create_time +
                " ,role_new = " + role_new +
                " ,role_lv = " + role_lv +
                " ,role_vip_lv = " + role_vip_lv +
                " ,server_id = " + server_id +
                " ,server_name = " + server_name +
                " ,army_group_name = " + army_group_name +
                " ,own_gem = " + own_gem;
    }
}
