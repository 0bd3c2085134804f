/*
 * Screen that reads a stored device serial number, asks the presenter whether it is bound to the
 * stored VIN, then fetches the car's brand info, then the software list. Each step is started from
 * the previous step's view callback. A missing serial, a VIN mismatch or incomplete car data sends
 * the user to another activity and closes this one. Loaded items show in a two-column grid;
 * tapping one, or a match for the softPackageID argument, opens the detail activity. The callbacks
 * share the serial in sn and the target package in jumpSoft.
 */
package com.hw.golocar.modules.special;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvenix.diagnose.activity.installdevice.InstallDeviceActivity;
import com.renvenix.diagnose.utils.TcarEventType;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.common.PreferencesManager;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.common.utils.ToastUtils;
import com.hw.common.utils.log.LogUtils;
import com.hw.golocar.R;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.modules.home.mine.carinfo.CarBrandInfo;
import com.hw.golocar.modules.home.mine.carinfo.CarInfoActivity;
import com.hw.golocar.modules.softDownload.SoftInfo;
import com.hw.golocar.modules.special.detail.SpeicalSoftDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class SpeicalSoftFragment extends TSFragment<SpeicalSoftContract.Presenter> implements SpeicalSoftContract.View {

      @Inject
      SpeicalSoftPresenter mPresenter;

      @BindView(R.id.rv_softlist)
      RecyclerView rvSoftlist;
      @BindView(R.id.tv_no)
      TextView tvNoSoftlist;

      /**
       * Built in initView with softList as its starting data; showSoftList later hands it new
       * lists through setSoftList.
       */
      SpeicalSoftAdapter speicalSoftAdapter;

      List<SoftInfo> softList = new ArrayList<>();
      /**
       * Serial read from preferences in initData; reused by the car info and software list
       * requests.
       */
      String sn;
      // 要跳转到哪个专项
      String jumpSoft;

      @Override
      protected int getBodyLayoutId() {
            return R.layout.fragment_speicalsoftlist;
      }

      @Override
      protected boolean useEventBus() {
            return true;
      }

      @Override
      protected boolean needCenterLoadingDialog() {
            return true;
      }

      /**
       * The dialog exists only because needCenterLoadingDialog returns true; the null check covers
       * calls made before it is set up.
       */
      @Override
      public void showCenterLoading(String message) {
            if (mCenterLoadingDialog != null) {
                  mCenterLoadingDialog.showStateIng(message, true);
            }
      }

      @Override
      protected String setCenterTitle() {
            return getString(R.string.speicalfeature);
      }

      @Override
      public void setPresenter(SpeicalSoftContract.Presenter presenter) {
            super.setPresenter(presenter);
      }

      public static SpeicalSoftFragment newInstance(Bundle args) {
            SpeicalSoftFragment fragment = new SpeicalSoftFragment();
            fragment.setArguments(args);
            return fragment;
      }

      @Override
      protected void initView(View inflaterView) {
            // Fills mPresenter through the component; initData calls mPresenter, so this injection
            // must have run before it.
            DaggerSpeicalSoftComponent.builder()
                  .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                  .speicalSoftModule(new SpeicalSoftModule(this ))
                  .build()
                  .inject( this );
            // Each tap packs the item, its package ID and its name into the intent for the detail
            // activity.
            speicalSoftAdapter = new SpeicalSoftAdapter(softList, position -> {
                  Intent intent = new Intent(mActivity, SpeicalSoftDetailActivity.class);
                  intent.putExtra("SoftInfo", softList.get(position));
                  intent.putExtra("SoftPackageId", softList.get(position).getSoftPackageID());
                  intent.putExtra("SoftName", softList.get(position).getSoftName());
                  startActivity(intent);
            });

            rvSoftlist.setAdapter(speicalSoftAdapter);
            rvSoftlist.setLayoutManager(new GridLayoutManager(mActivity, 2));
            // Puts 10 px of space on every side of each grid cell, so adjacent cells end up 20 px
            // apart.
            rvSoftlist.addItemDecoration(new RecyclerView.ItemDecoration() {
                  @Override
                  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.set(10,10,10,10);
                  }
            });
      }

      @Override
      protected void initData() {
            super.initData();
            sn = PreferencesManager.getInstance(getContext()).get("serialNo");
            // Without a serial none of the requests can run, so the screen shows a prompt and
            // closes.
            if (TextUtils.isEmpty(sn)) {
                  ToastUtils.showToast(R.string.need_connect_first);
                  getActivity().finish();
                  return;
            }

            LogUtils.d("当前设备的sn:" + sn);
            // Starts the chain: checkSnBindVinResult, then getInfoSuccess, then showSoftList.
            mPresenter.checkSnBindVin(sn);
            if (getArguments() != null) {
                  // jumpSoft is only read in showSoftList, at the end of the chain.
                  jumpSoft = getArguments().getString("softPackageID");
            }
      }

      @Override
      public void checkSnBindVinResult(String vin) {
            this.hideCenterLoading();

            String currentVin = PreferencesManager.getInstance(getActivity()).get("current_mvin");

            // 网络获取到的vin和本地的vin不一致时，重走一下绑定流程
            if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(currentVin) || !vin.contains(currentVin)){
                  Intent intent = new Intent(getActivity(), InstallDeviceActivity.class);
                  // -1 is passed through to InstallDeviceActivity unchanged.
                  intent.putExtra("targetmodeltype",-1);
                  startActivity(intent);
                  if (getActivity()!=null){
                        getActivity().finish();
                  }
            }else {
                  mPresenter.getCarBrandInfo(sn,currentVin);
            }
      }

      @Override
      public void getInfoSuccess(CarBrandInfo info) {
            // A null result and an incomplete one are handled the same way: the user goes to
            // CarInfoActivity and this screen closes.
            if (info == null) {
                  startActivity(new Intent(getActivity(),CarInfoActivity.class));
                  finishActivity();
            } else {
                  if (info.isComplete()) {
                        // Brand, model and year are stored before the list request, so they are in
                        // preferences by the time the list arrives.
                        PreferencesManager.getInstance(getActivity()).put("current_car_brand", info.getCar_brand());
                        PreferencesManager.getInstance(getActivity()).put("current_car_model", info.getCar_model());
                        PreferencesManager.getInstance(getActivity()).put("current_car_year", info.getCar_year());
                        mPresenter.getSoftList(sn);
                  } else {
                        startActivity(new Intent(getActivity(),CarInfoActivity.class));
                        finishActivity();
                  }
            }
      }

      @Override
      public void showSoftList(List<SoftInfo> softInfo) {
            // A null or empty list shows the tv_no text in place of the grid.
            if (softInfo == null || softInfo.size()==0){
                  tvNoSoftlist.setVisibility(View.VISIBLE);
                  rvSoftlist.setVisibility(View.GONE);
            }else {
                  tvNoSoftlist.setVisibility(View.GONE);
                  rvSoftlist.setVisibility(View.VISIBLE);
                  speicalSoftAdapter.setSoftList(softInfo);
                  speicalSoftAdapter.notifyDataSetChanged();
            }

            // 如果是指定进入门诊需要跳转到某个专项，那就跳到那个专项
            if (!TextUtils.isEmpty(jumpSoft) && softInfo != null && softInfo.size()!=0){
                  for (SoftInfo soft:softInfo) {
                        if (soft.getSoftPackageID().contains(jumpSoft)){
                              Intent intent = new Intent(mActivity, SpeicalSoftDetailActivity.class);
                              intent.putExtra("SoftInfo", soft);
                              intent.putExtra("SoftPackageId", soft.getSoftPackageID());
                              intent.putExtra("SoftName", soft.getSoftName());
                              startActivity(intent);
                              if (getActivity()!=null){
                                    getActivity().finish();
                              }
                              break;
                        }
                  }
            }

      }

      @Override
      public void error(String string , int code) {
            this.hideCenterLoading();
            // The toast is posted to the UI thread. It is skipped when the fragment has no
            // activity.
            if (getActivity()!=null)
                  getActivity().runOnUiThread(() -> ToastUtils.showToast(string));
      }

      @Override
      public void showOver3Vin(int maxBindNum, int bindVinNum) {
            // The dialog cannot be cancelled, so one of its two buttons must be pressed, and both
            // close the screen. The message is formatted with bindVinNum only.
            MessageDialog messageDialog = new MessageDialog(getActivity());
            messageDialog.setCancelable(false);
            messageDialog.setAlphaOnClickListener(R.string.cancel_img, true, v -> {
                  finishActivity();
            });
            messageDialog.setBetaOnClickListener(getString(R.string.gotobuy), true, v -> {
                  LogUtils.e("rx购买绑定次数");
                  // Sends FLAG_HOME_SETPAGE with 1 as data; the screen closes right after posting.
                  postEvent(TcarEventType.FLAG_HOME_SETPAGE,1);
                  finishActivity();
            });
            messageDialog.setMessage(String.format(getString(R.string.bindvin_vinover3), bindVinNum));
            messageDialog.show();
      }

      private void finishActivity(){
            if (getActivity()!=null){
                  getActivity().finish();
            }
      }

      /**
       * Wraps the value in a CommonEvent marked successful and posts it on the default EventBus.
       */
      private void postEvent(int eventType, Object obj){
            CommonEvent<Object> odsEvent = new CommonEvent<>();
            odsEvent.setEventType(eventType);
            odsEvent.setSuccessful(true);
            odsEvent.setData(obj);
            EventBus.getDefault().post(odsEvent);
      }
}
