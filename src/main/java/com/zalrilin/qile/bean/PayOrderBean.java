/*
 * Mutable holder for one payment order's role, server, product and amount fields plus a callback
 * listener, created with new rather than shared. The constructor gives every text field a non-null
 * value, so toString and any string building never print null for them. Prices, product ids and
 * currency amounts are kept as strings, while the server id and discount are ints.
 */
package com.zalrilin.qile.bean;

import com.zalrilin.qile.listener.PaySDKListener;

public class PayOrderBean {
    public String channel_key;//渠道key
    public String open_id;//第三方登陆id
    public String role_id;//角色id
    public String role_name;//角色名字
    public int server_id;//服务器id
    public String server_name;//服务器名称
    public String store_price;//商品价格
    public String store_unit;//货币单位，例:CNY
    public String store_name;//商品名称
    public String store_id;//商品id
    public String store_gift;//商品赠送信息  默认为空 , 直接赠送的商品为空,拼接赠送的商品,json数据 (如:{"1":5,"2":6} -商品id:该商品赠送的数量,商品id要与数据库中配置的商品id一致)
    public String get_goods;//购买商品时，赠送玩家的游戏内货币数量，无法获取数值时填0
    public String extra_goods;//游戏内货币，数值相同时则不填
    public int zhe;//获得货币折扣
    public String pay_money;//人民币货币
    public String pay_order;//cp支付订单号，最大64字符
    public String pay_extra;//cp透传信息，最大256字符
    public String pay_point;//支付点 （如：商店1，新手引导首冲等，最大32字符）
    public String sdk_order_id;//SDK内部产生的订单号，最大64字符

    public PaySDKListener paySDKListener;//sdk支付回调

    /**
     * Defaults: price, product id, both currency counts and pay_money start as "0", the unit as
     * "CNY", the two ints as 0, and every other string empty. paySDKListener is left null, so a
     * caller that wants a callback must set it.
     */
    public PayOrderBean() {
        super();
        this.channel_key = "";
        this.open_id = "";
        this.role_id = "";
        this.role_name = "";
        this.server_id = 0;
        this.server_name = "";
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
        this.pay_point = "";
        this.sdk_order_id = "";
    }

    @Override
    public String toString() {
        // Lists every field except the listener, with zhe and pay_money last rather than in
        // declaration order.
        return "PayOrderBean ： " +
                "channel_key = " + channel_key +
                " ,open_id = " + open_id +
                " ,role_id = " + role_id +
                " ,role_name = " + role_name +
                " ,server_id = " + server_id +
                " ,server_name = " + server_name +
                " ,store_price = " + store_price  +
                " ,store_unit = " + store_unit +
                " ,store_name = " + store_name +
                " ,store_id = " + store_id +
                " ,store_gift = " + store_gift +
                " ,get_goods = " + get_goods +
                " ,extra_goods = " + extra_goods +
                " ,pay_order = " + pay_order +
                " ,pay_extra = " + pay_extra +
                " ,sdk_order_id = " + sdk_order_id +
                " ,pay_point = " + pay_point  +
                " ,zhe = " + zhe +
                " ,pay_money = " + pay_money;
    }


}
