/*
 * Converts numeric text for display: each object pairs a unit label with a conversion mode, and
 * toValue parses the input and converts it.
 */
package com.renvenix.diagnose.module.diagnose;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.module.base.BaseModel;

public class MeasureObject extends BaseModel {
	private static final long serialVersionUID = -3133106973062599745L;
	public MeasureObject(String unit, double ratio) {
		this.unit = unit;
		this.type = "0";
		this.ratio = ratio;
	}
	public MeasureObject(String unit, String type) {
		this.unit = unit;
		this.type = type;
	}
	private String type = "0";
	private double ratio = 1.0;
	
	private String unit;
	public String getUnit(){
		return unit;
	}
	
	public double toValue(String input){
		double output=0;
		// Type "0" scales by ratio and rounds to a whole number, e.g. "100" with ratio 0.621 gives
		// 62; "2" converts Fahrenheit to Celsius at two decimals ("212" gives 100.0); any other
		// type converts Celsius to Fahrenheit, rounded ("100" gives 212).
		if(type.equals("0")){
			output = Math.round(ParseDoubleValue(input) * ratio);
		}else if(type.equals("2")){
			output = Math.round(((ParseDoubleValue(input) - 32) * 5 / 9) * 100) / 100.0;
		}else{
			output = Math.round(ParseDoubleValue(input) * 1.8 + 32);
		}
		
		return output;
	}
	public static double ParseDoubleValue(String value){
		
		// Null, empty, or text that StringUtils.isNumeric rejects yields 0.
		double result = 0;
		if(value!=null && !value.equals("") && StringUtils.isNumeric(value)){
			result = Double.parseDouble(value);
		}
		return result;
	}
}
