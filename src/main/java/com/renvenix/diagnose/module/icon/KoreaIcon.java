/*
 * Filters a CarIcon list, keeping in their original order only entries whose soft package id is
 * HYUNDAIPLUS or KIAPLUS. Null or empty input yields a new empty list.
 */
package com.renvenix.diagnose.module.icon;

import java.util.ArrayList;
import java.util.List;

public class KoreaIcon {
	public static List<CarIcon> getKoreaCarList(List<CarIcon> cars) {
		List<CarIcon> carList = new ArrayList<>();
		if (cars != null && cars.size() > 0) {
			for (CarIcon carIcon : cars) {
				String id = carIcon.getSoftPackageId();
				if ("HYUNDAIPLUS".equals(id)) {
					carList.add(carIcon);
				}
				if ("KIAPLUS".equals(id)) {
					carList.add(carIcon);
				}
			}
		}
		return carList;
	}
}
