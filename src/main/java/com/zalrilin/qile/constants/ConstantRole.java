/*
 * String keys for role and purchase data, each equal to its own constant name, so a map built with
 * them has upper-case keys like "ROLE_ID". Most match a public field of RolePayBean in upper case.
 * ARMY_GROUP_NAME has no such field there, and RolePayBean's pay_money, pay_order and pay_extra
 * have no key here.
 */
package com.zalrilin.qile.constants;

public class ConstantRole {


    public static final String CHANNEL_KEY="CHANNEL_KEY";//渠道key
    public static final String OPEN_ID ="OPEN_ID";//第三方登陆id
    public static final String ROLE_ID = "ROLE_ID";//角色id
    public static final String ROLE_NAME = "ROLE_NAME";//角色名称
    public static final String ROLE_CREATE_TIME = "ROLE_CREATE_TIME";//角色创建时间
    public static final String ROLE_NEW = "ROLE_NEW";//是否是新角色，GM平台数据要
    public static final String ROLE_LV = "ROLE_LV";//角色等级
    public static final String ROLE_VIP_LV = "ROLE_VIP_LV";//角色VIP等级
    public static final String SERVER_ID = "SERVER_ID";//服务器id
    public static final String SERVER_NAME = "SERVER_NAME";//服务器名称
    public static final String OWN_GEM = "OWN_GEM";//角色所拥有的人名币
    public static final String STORE_PRICE = "STORE_PRICE";//商品价格
    public static final String STORE_UNIT = "STORE_UNIT";//货币单位，例:CNY
    public static final String STORE_NAME = "STORE_NAME";//商品名称
    public static final String STORE_ID = "STORE_ID";//商品id
    public static final String STORE_GIFT = "STORE_GIFT";//商品赠送信息  默认为空 , 直接赠送的商品为空,拼接赠送的商品, json数据 (如:{"1":5,"2":6} -商品id:该商品赠送的数量,商品id要与数据库中配置的商品id一致)
    /**
     * The only key here with no matching RolePayBean field.
     */
    public static final String ARMY_GROUP_NAME = "ARMY_GROUP_NAME";//军团名称
    public static final String GET_GOODS = "GET_GOODS";//获得的货币数量字符串
    public static final String EXTRA_GOODS = "EXTRA_GOODS";//额外赠送的货币数量 字符串
    public static final String ZHE = "ZHE";//货币折扣

}
