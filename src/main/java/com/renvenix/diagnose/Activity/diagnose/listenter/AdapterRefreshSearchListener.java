package com.renvenix.diagnose.Activity.diagnose.listenter;

import com.renvenix.diagnose.module.icon.CarIcon;
import java.util.List;

/**
 * Refreshes a car icon list, optionally for a search key.
 */
public interface AdapterRefreshSearchListener {
    void refresh(List<CarIcon> list);
    void refreshSearchKey(List<CarIcon> list, String searchKey);
}
