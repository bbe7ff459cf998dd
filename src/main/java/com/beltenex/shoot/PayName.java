/*
 * Integer ids for purchasable items, numbered 0 through 20 with no gaps or repeats and grouped
 * under the existing block comments.
 */
package com.beltenex.shoot;

public class PayName {
	// 单机礼包
	public static final int pay_daoJuLiBao = 0;
	public static final int pay_AkLiBao = 1;
	public static final int pay_teHuiLiBao = 2;

	// 钻石周卡
	public static final int pay_zuanShiZhouKa = 3;
	// 晶石、金币
	public static final int pay_4_ZuanShi = 4;
	/**
	 * The two four-id blocks (4-7 and 8-11) use the same amounts in their names in the same order,
	 * so each JinBi id is its ZuanShi counterpart plus 4; for example 9 pairs with 5.
	 */
	public static final int pay_9_ZuanShi = 5;
	public static final int pay_19_ZuanShi = 6;
	public static final int pay_29_ZuanShi = 7;
	public static final int pay_4_JinBi = 8;
	public static final int pay_9_JinBi = 9;
	public static final int pay_19_JinBi = 10;
	public static final int pay_29_JinBi = 11;
	// 一键满级
	public static final int pay_yiJianManji = 12;
	public static final int pay_yiJianManji_JingPin = 13;
	public static final int pay_yiJianManji_ShenJi = 14;
	public static final int pay_yiJianManji_ChuanShuo = 15;
	// 复活礼包	
	public static final int pay_fuHuoLiBao = 16;
	// 新手vip特惠
	public static final int pay_vip = 17;
	// -----------------------------------------
	// 获得全部
	public static final int pay_huoDeQuanBu = 18;
	// -----------------------------------------
	// 超值礼包
	public static final int pay_chaoZhiLiBao = 19;
	// 新手礼包
	public static final int pay_xinShouLiBao = 20;
}
