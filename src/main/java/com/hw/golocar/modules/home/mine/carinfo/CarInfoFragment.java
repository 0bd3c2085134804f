/*
 * Screen for viewing and editing the connected device's car brand, model and year. initData needs
 * a stored serial number and VIN. It shows the VIN and asks the presenter for the saved car info,
 * which getInfoSuccess shows and caches. Brand and model come from pickers fed by a brand list
 * that the presenter loads on the first brand tap, and the year comes from a text dialog. A new
 * brand clears model and year, a new model clears year, and any edit sets changed, so Save sends
 * the values to the server; otherwise Save only closes the screen.
 */
package com.hw.golocar.modules.home.mine.carinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.renvenix.framework.common.PreferencesManager;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.widget.button.CombinationButton;
import com.hw.common.utils.ToastUtils;
import com.hw.common.utils.log.LogUtils;
import com.hw.golocar.R;
import com.hw.golocar.base.AppApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class CarInfoFragment extends TSFragment<CarInfoContract.Presenter>
        implements CarInfoContract.View {

    /**
     * Filled in initView; initData and the click handler call it, so they depend on that injection
     * having run first.
     */
    @Inject
    CarInfoPresenter mPresenter;
    @BindView(R.id.bt_save)
    Button bSave;
    @BindView(R.id.brand)
    CombinationButton cBrand;
    @BindView(R.id.model)
    CombinationButton cModel;
    @BindView(R.id.year)
    CombinationButton cYear;
    @BindView(R.id.vin)
    CombinationButton cVin;

    /**
     * Device serial number read in initData; every presenter request is keyed by it.
     */
    String serialNo;
    /**
     * Current selections. brand stays null until the brand picker or a Save press sets it, because
     * getInfoSuccess fills only the buttons; the model tap checks it.
     */
    String brand, model, year;
    /**
     * Server brands, sorted, with CarBrands.getDefault() appended last. brandList holds the makes
     * in the same order, so a picker index is also an index into this list.
     */
    List<CarBrands> list;
    ArrayList<String> brandList;
    /**
     * Index in list of the last picked brand; showModelEdit takes its models from that entry.
     */
    int brandIndex;
    /**
     * Set by a brand or model change or by any OK in the year dialog; it decides whether Save
     * calls the server.
     */
    boolean changed;
    /**
     * Latest year dialog, kept so onDestroy can dismiss it.
     */
    AlertDialog dialogYear;

    int modelIndex;

    @Override
    protected String setCenterTitle() {
        return getString(R.string.Historical_records_title_txt);
    }

    @Override
    public void showCenterLoading(String state) {
        // Does nothing when the base class has no loading dialog.
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.showStateIng(state, false);
        }
    }

    @Override
    public void setPresenter(CarInfoContract.Presenter presenter) {
        super.setPresenter(presenter);
    }


    public CarInfoFragment() {
        // Required empty public constructor
    }

    /**
     * The activity passes its intent extras here, and they become the fragment arguments.
     */
    public static CarInfoFragment newInstance(Bundle data) {
        CarInfoFragment fragment = new CarInfoFragment();
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        // Fills mPresenter; CarInfoModule gives this fragment to the presenter as its view.
        DaggerCarInfoComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .carInfoModule(new CarInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        serialNo = PreferencesManager.getInstance(getContext()).get("serialNo");
        String vin = PreferencesManager.getInstance(getContext()).get("current_mvin");
        // Both values must be stored, or the screen closes before any request. Example: a stored
        // serial with an empty VIN shows need_connect_first and finishes the activity.
        if (!TextUtils.isEmpty(serialNo) && !TextUtils.isEmpty(vin)) {
            LogUtils.d("当前设备的sn:" + serialNo);
            brandList = new ArrayList<>();
        } else {
            ToastUtils.showToast(R.string.need_connect_first);
            getActivity().finish();
            return;
        }
        cVin.setRightText(vin);
        // The result arrives in getInfoSuccess, or in error on failure.
        mPresenter.getCarBrandInfo(serialNo);
    }

    @Override
    public void error(String err, int code) {
        // Only the message is shown; the code is ignored.
        ToastUtils.showToast(err);
    }

    @Override
    public void getBrandListSuccess(List<CarBrands> brands) {
        // Assigned before the check, so a null or empty result leaves list unusable and the next
        // brand tap requests it again.
        this.list = brands;
        if (list == null || list.size() == 0) {
            ToastUtils.showToast("get list error");
            return;
        }
        // Sorting before the default is added keeps the default entry last. Example: makes B, A
        // sort to A, B, and the list becomes A, B, default.
        list = this.sortList(list);
        list.add(CarBrands.getDefault());
        // Rebuilt in list order so that picker indexes match list indexes.
        brandList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (CarBrands b : list) {
            brandList.add(b.getMake());
            sb.append(b.getMake());
            sb.append(",,");
        }
        LogUtils.i(">>>brands" + sb.toString());
        // Opens the picker at once, so the first brand tap both loads and shows the list.
        this.showBrandEdit();
    }

    private List<CarBrands> sortList(List<CarBrands> list) {
        if (list == null || list.size() == 0) {
            return list;
        }
        // Sorts the given list in place by the natural order of CarBrands and returns that same
        // object.
        Collections.sort(list);
        return list;
    }

    @Override
    public void getInfoSuccess(CarBrandInfo result) {
        // A null result leaves the buttons and the cached values as they were.
        if (result != null) {
            cBrand.setRightText(result.getCar_brand());
            cModel.setRightText(result.getCar_model());
            cYear.setRightText(result.getCar_year());
            // Cached under the same keys that saveSuccess writes.
            PreferencesManager.getInstance(getActivity()).put("current_car_brand", result.getCar_brand());
            PreferencesManager.getInstance(getActivity()).put("current_car_model", result.getCar_model());
            PreferencesManager.getInstance(getActivity()).put("current_car_year", result.getCar_year());
        }
    }

    @Override
    public void saveSuccess() {
        PreferencesManager.getInstance(getActivity()).put("current_car_brand", brand);
        PreferencesManager.getInstance(getActivity()).put("current_car_model", model);
        PreferencesManager.getInstance(getActivity()).put("current_car_year", year);
        ToastUtils.showToast(getString(R.string.saved_success));
        // Posts the plain string "reloadshop" on the default EventBus.
        EventBus.getDefault().post("reloadshop");
        getActivity().finish();
    }

    @OnClick({R.id.brand, R.id.year, R.id.bt_save, R.id.model})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Values are read from the buttons, not the fields, so the text that
                // getInfoSuccess showed is what gets checked when nothing was edited.
                brand = cBrand.getRightText();
                model = cModel.getRightText();
                year = cYear.getRightText();
                // The values are cached only after the server accepts them, in saveSuccess.
                // Only edited values go to the server. Unchanged ones just close the screen after
                // the same non-empty check.
                if (this.changed) {
                    if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(model) || TextUtils.isEmpty(year)) {
                        ToastUtils.showLongToast(getString(R.string.err_share_no_content));
                        return;
                    }
                    // On success the presenter calls saveSuccess. On failure only a toast appears
                    // and the screen stays open.
                    mPresenter.saveInfo(serialNo, brand, model, year);
                } else {
                    if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(model) || TextUtils.isEmpty(year)) {
                        ToastUtils.showLongToast(getString(R.string.err_share_no_content));
                        return;
                    }
                    ToastUtils.showToast(getString(R.string.saved_success));
                    getActivity().finish();
                }

                break;
            case R.id.brand:
                // The list is fetched only while it is missing; once loaded, later taps reuse it.
                if (list != null && list.size() > 0) {
                    showBrandEdit();
                } else {
                    mPresenter.getBrandList(serialNo);
                }
                break;
            case R.id.model:
                // The model picker needs a chosen brand and the loaded list, because its models
                // come from list at brandIndex.
                if (TextUtils.isEmpty(brand) || list == null || list.isEmpty()) {
                    ToastUtils.showToast("please select brand first");
                    return;
                } else {
                    showModelEdit();
                }
                break;
            case R.id.year:
                showYearEdit();
                break;

        }
    }

    private void showBrandEdit() {
        // Built anew from brandList on each call.
        SinglePicker<String> brandPicker = CarInfoFragment.createStringPicker(getActivity(), brandList, "");
        brandPicker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                CarInfoFragment.this.brandIndex = index;
                // A different brand, or the first pick while brand is still null, clears model and
                // year and marks the form changed; picking the same brand again keeps them.
                // Example: brand null, pick the first make, and model and year become empty with
                // changed true.
                if (!item.equals(CarInfoFragment.this.brand)) {
                    CarInfoFragment.this.cModel.setRightText("");
                    CarInfoFragment.this.model = "";
                    CarInfoFragment.this.cYear.setRightText("");
                    CarInfoFragment.this.year = "";
                    CarInfoFragment.this.changed = true;
                }
                CarInfoFragment.this.brand = item;
                CarInfoFragment.this.cBrand.setRightText(item);
            }
        });
        brandPicker.show();

    }

    private void showModelEdit() {
        // brandIndex is valid for list because brandList was built in list order.
        CarBrands b = this.list.get(brandIndex);
        // Copies the brand's models into an ArrayList, the type createStringPicker takes.
        ArrayList<String> models = new ArrayList(Arrays.asList(b.getModel()));
        StringBuilder sb = new StringBuilder();
        for (String model : models) {

            sb.append(model);
            sb.append(",,");
        }
        LogUtils.i(">>>brands_models" + sb.toString());
        SinglePicker<String> picker = CarInfoFragment.createStringPicker(getActivity(), models, "");
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {

                CarInfoFragment.this.modelIndex = index;
                // A model other than the one shown clears the year and marks the form changed.
                if (!item.equals(CarInfoFragment.this.model)) {
                    CarInfoFragment.this.cYear.setRightText("");
                    CarInfoFragment.this.year = "";
                    CarInfoFragment.this.changed = true;

                }
                CarInfoFragment.this.model = item;
                CarInfoFragment.this.cModel.setRightText(item);
            }
        });
        picker.show();
    }

    private void showYearEdit() {
        // The dialog view is inflated anew on each tap, and the field is not filled with the
        // current year.
        View customizeDialogView = LayoutInflater.from(CarInfoFragment.this.getContext()).inflate(R.layout.dialog_inputyear, null);
        EditText etName = (EditText) customizeDialogView.findViewById(R.id.et_input);
        customizeDialogView.findViewById(R.id.bn_ok).setOnClickListener(view -> {
            // Any OK press sets changed, even with unchanged or empty text; the Save check then
            // refuses an empty year.
            CarInfoFragment.this.year = etName.getText().toString();
            CarInfoFragment.this.cYear.setRightText(CarInfoFragment.this.year);
            dialogYear.dismiss();
            changed = true;
        });
        // Cancelling the dialog leaves year and changed as they were.
        dialogYear = new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setView(customizeDialogView)
                .create();
        dialogYear.show();
    }

    /**
     * Shared picker setup: a half-screen looping list with its lines visible, used for both brand
     * and model.
     */
    public static SinglePicker<String> createStringPicker(Activity activity, ArrayList<String> list, String selected) {
        SinglePicker<String> picker = new SinglePicker(activity, list);
        picker.setLineVisible(true);
        picker.setTextSize(14);
        picker.setWheelModeEnable(false);
        picker.setItemWidth(300);
        picker.setHalfScreen(true);
        picker.setOffset(3);
        picker.setSelectedTextColor(0xFF000000);
        picker.setUnSelectedTextColor(0xFFCCCCCC);
        picker.setCanLoop(true);
        return picker;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a year dialog that is still open so that it does not outlive the fragment.
        if (this.dialogYear != null) {
            this.dialogYear.dismiss();
            this.dialogYear = null;
        }
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_car_info;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }
}
