package com.renvenix.diagnosemodule.bean;

import com.renvenix.diagnosemodule.utils.MeasureConversionBean;
import com.renvenix.diagnosemodule.utils.MeasureObject;

/**
 * One data-stream value sent by the engine: id, title, value, unit, standard range, value status
 * and help. The engine sends metric values; getValue and getUnit give them in the measurement
 * system currently chosen (currconversionType 0 metric, 1 imperial) unless this bean has its own
 * conversion type, while getSrcValue and getSrcUnit give them as sent.
 */
public class BasicDataStreamBean extends BasicBean {
    private static final long serialVersionUID = 1L;
    public static int currconversionType = 0;
    private static final int IMPERIAL = 1;

    private String id = "";
    private String title = "";
    private String value = "";
    private String unit = "";
    private String standardvalue = "";
    private String valuestatus = "";
    private String help = "";
    private int conversion = -1;

    private MeasureObject imperial() {
        int type = conversion >= 0 ? conversion : currconversionType;
        if (type != IMPERIAL || unit == null) {
            return null;
        }
        MeasureObject measure = MeasureConversionBean.getImperialMap().get(unit.trim().toLowerCase());
        if (measure == null || !isNumber(value)) {
            return null;
        }
        return measure;
    }

    private static boolean isNumber(String text) {
        if (text == null) {
            return false;
        }
        try {
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public String getValue() {
        MeasureObject measure = imperial();
        if (measure == null) {
            return value;
        }
        double converted = measure.toValue(value.trim());
        return converted == Math.rint(converted) ? String.valueOf((long) converted) : String.valueOf(converted);
    }

    public String getUnit() {
        MeasureObject measure = imperial();
        return measure == null ? unit : measure.getUnit();
    }

    /**
     * The value as a number, NaN when it is not one.
     */
    public Double getDbValue() {
        String shown = getValue();
        return isNumber(shown) ? Double.valueOf(shown.trim()) : Double.valueOf(Double.NaN);
    }

    public String getSrcValue() {
        return value;
    }

    public String getSrcUnit() {
        return unit;
    }

    public void setConversion(int conversion) {
        this.conversion = conversion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStandardvalue() {
        return standardvalue;
    }

    public void setStandardvalue(String standardvalue) {
        this.standardvalue = standardvalue;
    }

    public String getValuestatus() {
        return valuestatus;
    }

    public void setValuestatus(String valuestatus) {
        this.valuestatus = valuestatus;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }
}
