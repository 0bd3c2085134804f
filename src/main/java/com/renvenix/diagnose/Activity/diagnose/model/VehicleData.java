/*
 * Serializable holder for one vehicle data-stream item: id, title, category code, unit, refresh
 * rate and result type. getDataClass turns the numeric category into a Chinese label. getContent
 * uses resultType to pick which table maps a raw string value to display text. Both fall back
 * quietly, to an empty string or to the raw value, when a code has no entry.
 */
package com.renvenix.diagnose.Activity.diagnose.model;

import java.io.Serializable;

/**
 * 车辆数据流中的数据，空调。仪表盘，
 *
 */
public class VehicleData implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String title;
	private int dataClass;
	/**
	 * Boxed Boolean, so it is null until setHasUnit is called.
	 */
	private Boolean hasUnit;
	/**
	 * Starts as an empty string, so getUnit never returns null unless null is set explicitly.
	 */
	private String Unit="";				//单位
	private int readFrequency;          //刷新频率
	private int resultType;


	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Boolean getHasUnit() {
		return hasUnit;
	}

	public void setHasUnit(Boolean hasUnit) {
		this.hasUnit = hasUnit;
	}

	public String getUnit() {
		return Unit;
	}

	public void setUnit(String unit) {
		Unit = unit;
	}


	/**
	 * Returns a label only for codes 1 to 7, and an empty string otherwise. For example, dataClass
	 * 3 gives "开关", while the default 0 gives "".
	 */
	public String getDataClass() {
		String str="";
		switch (dataClass) {
			case 1:
				str = "安全";
				break;
			case 2:
				str = "工况";
				break;
			case 3:
				str = "开关";
				break;
			case 4:
				str = "状态";
				break;
			case 5:
				str = "环境";
				break;
			case 6:
				str = "保养";
				break;
			case 7:
				str = "排放";
				break;
		}
		return str;
	}

	public void setDataClass(int dataClass) {
		this.dataClass = dataClass;
	}

	public int getReadFrequency() {
		return readFrequency;
	}

	public void setReadFrequency(int readFrequency) {
		this.readFrequency = readFrequency;
	}

	/**
	 * ResultType=1_0:关;1:开
	 * ResultType=2_0:P;1:R;2:N;3:D;4:D1;5:D2
	 * ResultType=3_0:拔出;1:OFF;2:key1;3:key2;4:start
	 * ResultType=4_0:关闭;1:慢;2:中速;3:高速
	 * ResultType=5_0:内循环;1:外循环
	 * ResultType=6_0:未校准;1:已校准
	 * A value not matched by its type comes back unchanged.
	 * @param s raw value
	 * @param canTrans whether to translate the value
	 * @return translated value, or s if no mapping applies
	 */
	public String getContent(String s, boolean canTrans) {
		// With canTrans false, s comes back untouched whatever resultType is.
		if(!canTrans){
			return s;
		}
		// The default resultType of 0 goes straight to default and returns s. For types 1 to 6, s
		// must be non-null, because switching on a null String throws NullPointerException.
		switch (resultType) {
			// Example: resultType 1 with s "3" matches nothing here and comes back unchanged.
			case 1:
				switch (s) {
					case "0":
						return "关";
					case "1":
						return "开";
				}
				return s;
			case 2:
				switch (s) {
					case "0":
						return "P";
					case "1":
						return "R";
					case "2":
						return "N";
					case "3":
						return "D";
					case "4":
						return "D1";
					case "5":
						return "D2";
				}
				return s;
			case 3:
				switch (s) {
					case "0":
						return "拔出";
					case "1":
						return "OFF";
					case "2":
						return "key1";
					case "3":
						return "key2";
					case "4":
						return "start";
				}
				return s;
			case 4:
				switch (s) {
					case "0":
						return "关闭";
					case "1":
						return "慢";
					case "2":
						return "中速";
					case "3":
						return "高速";
				}
				return s;
			case 5:
				switch (s) {
					case "0":
						return "内循环";
					case "1":
						return "外循环";
				}
				return s;
			case 6:
				switch (s) {
					case "0":
						return "未校准";
					case "1":
						return "已校准";
				}
			// An unmatched value in case 6 falls through to this default and also comes back
			// unchanged.
			default:
				return s;
		}
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

}
