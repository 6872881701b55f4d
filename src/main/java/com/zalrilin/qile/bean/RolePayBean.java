/*
 * Single shared record of the current role and its pending purchase, read and written through
 * public fields by any caller holding the instance. There is one instance for the process, so
 * values written for one role or order stay until overwritten, and a caller reusing it must set
 * every field it relies on. The fields mirror PayOrderBean's plus role level, VIP level, creation
 * time, a new-role flag and owned currency.
 */
package com.zalrilin.qile.bean;

public class RolePayBean {

    /**
     * Created lazily in getInstance and never reset in this class.
     */
    private static RolePayBean rolePayBean = null;
    public String channel_key;//渠道key
    public String open_id;//第三方登陆id
    public String role_id;//角色id
    public String role_name;//角色名称
    public long role_create_time;//角色创建时间
    public boolean role_new;//是否是新角色，GM平台数据要
    /**
     * Starts at 1, unlike the other numbers, which start at 0.
     */
    public int role_lv;//角色等级
    public int role_vip_lv;//角色VIP等级
    public int server_id;//服务器id
    public String server_name;//服务器名称
    public int own_gem;//角色所拥有的人名币
    public String store_price;//商品价格
    public String store_unit;//货币单位，例:CNY
    public String store_name;//商品名称
    public String store_id;//商品id
    public String store_gift;//商品赠送信息  默认为空 , 直接赠送的商品为空,拼接赠送的商品, json数据 (如:{"1":5,"2":6} -商品id:该商品赠送的数量,商品id要与数据库中配置的商品id一致)
    public String get_goods;//购买商品时，赠送玩家的游戏内货币数量，无法获取数值时填0
    public String extra_goods;//游戏内货币，数值相同时则不填
    public int zhe;//获得货币折扣
    public String pay_money;//人民币货币
    public String pay_order;//cp支付订单号，最大64字符
    public String pay_extra;//cp透传信息，最大256字符

    //私有化构造方法
    private RolePayBean() {
        // role_new and role_vip_lv are not assigned here, so they keep the Java defaults false and
        // 0.
        super();
        this.channel_key = "";
        this.open_id = "";
        this.role_id = "";
        this.role_name = "";
        this.role_create_time = 0;
        this.role_lv = 1;
        this.server_id = 0;
        this.server_name = "";
        this.own_gem = 0;
        this.store_price = "0";
        this.store_unit = "CNY";
        this.store_name = "";
        this.store_id = "0";
        this.store_gift = "";
        this.get_goods = "0";
        this.extra_goods = "0";
        this.zhe = 0;
        this.pay_money = "0";
        this.pay_order = "";
        this.pay_extra = "";
    }

    //提供一个取实例的静态方法
    public static RolePayBean getInstance() {
        // The outer check skips the lock once the instance exists; the inner check under the lock
        // stops two threads from both creating one on the first call.
        if (rolePayBean == null) {
            synchronized (RolePayBean.class) {
                if (rolePayBean == null) {
                    rolePayBean = new RolePayBean();
                }
            }
        }
        return rolePayBean;
    }


    @Override
    public String toString() {
        // Includes role_new and role_vip_lv, which show false and 0 until a caller sets them.
        return "RolePayBean ： " +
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
                " ,own_gem = " + own_gem +
                " ,store_price = " + store_price +
                " ,store_unit = " + store_unit +
                " ,store_name = " + store_name +
                " ,store_id = " + store_id +
                " ,store_gift = " + store_gift +
                " ,get_goods = " + get_goods +
                " ,extra_goods = " + extra_goods +
                " ,pay_order = " + pay_order +
                " ,pay_extra = " + pay_extra +
                " ,zhe = " + zhe  +
                " ,pay_money = " + pay_money;
    }


}
