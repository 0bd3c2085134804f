package com.hw.golocar.modules.home.mine.carinfo;

/**
 * A car make with its models, from mycar /rest/ds/carMakeModel.json. Sorted by make.
 */
public class CarBrands implements Comparable<CarBrands> {
    private String make;
    private String[] model;

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String[] getModel() {
        return model;
    }

    public void setModel(String[] model) {
        this.model = model;
    }

    /**
     * The entry for a car whose make is not listed.
     */
    public static CarBrands getDefault() {
        CarBrands other = new CarBrands();
        other.setMake("Other");
        other.setModel(new String[]{"Other"});
        return other;
    }

    @Override
    public int compareTo(CarBrands o) {
        return String.valueOf(make).compareToIgnoreCase(String.valueOf(o.make));
    }
}
