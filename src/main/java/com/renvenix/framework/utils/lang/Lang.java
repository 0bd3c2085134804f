/*
 * Holds language and region codes as public static String fields, each set to the same uppercase
 * letters as its field name, for code that passes or compares these codes as plain strings. None
 * of the fields is final, so any code can reassign one and every later reader sees the new value.
 */
package com.renvenix.framework.utils.lang;

public class Lang {
	// 简体中文
	public static String CN = "CN";
	// 繁体中文
	public static String TW = "TW";
	// 香港
	public static String HK = "HK";
	// 英文
	public static String EN = "EN";

	public static String ES = "ES";

	public static String PT = "PT";

	public static String RU = "RU";

	public static String JP = "JP";

	public static String PL = "PL";

	public static String RO = "RO";

	public static String RS = "RS";

	public static String DE = "DE";

	public static String IT = "IT";

	public static String TR = "TR";

	public static String FR = "FR";

	public static String GR = "GR";

	public static String KR = "KR";

	public static String NL = "NL";

	public static String SV = "SV";

	public static String AR = "AR";

	/**
	 * KO and KR are separate fields with different values, so a string equal to one never equals
	 * the other.
	 */
	public static String KO = "KO";

	// 葡萄牙（巴西）
	public static String BR = "BR";

	// 捷克
	public static String CZ = "CZ";
	// 斯洛伐克
	public static String SR = "SR";
	// 瑞典
	public static String SE = "SE";
	// 丹麦
	public static String DK = "DK";
	// 丹麦
	public static String DA = "DA";
	// 波斯语
	public static String FA = "FA";

	public static String EG = "EG";
	//伊朗
	public static String IR = "IR";
	// 匈牙利
	public static String HU = "HU";

	public static String HR = "HR";
	// 芬兰
	public static String FI = "FI";
	// 希腊语
	public static String EL = "EL";
	//捷克语
	public static String CS = "CS";

	public static String JA = "JA";

}
