/*
 * Scans for Bluetooth devices and lists them; tapping a device opens the test result screen.
 * onCreate sets up the list, registers this activity with the BatteryBlue singleton for seven
 * message ids, and starts a scan. Scan events come back through onMessageReceive. Each event
 * either appends a found device, closes the screen, or replaces the list with a failure view whose
 * button retries or opens a system settings page. Returning from those settings pages restarts the
 * scan. Other activity results are passed on to BatteryBlue, and onDestroy unregisters and
 * releases it.
 */
package com.renvenix.golo.partner.battery.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.renvenix.golo.partner.battery.BR;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.BleScanDeviceEntity;
import com.renvenix.golo.partner.battery.entity.HelperEntity;
import com.renvenix.golo.partner.battery.logic.BatteryBlue;
import com.renvenix.golo3.blue.BlueManager;
import com.renvenix.golo3.control.RecyclerViewActivity;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.utils.ActivityStackUtils;
import com.renvenix.golo3.tools.ClickAble;
import com.renvenix.golo3.tools.SpannableText;
import com.renvenix.golo3.view.MyRecyclerViewAdapter1;
import com.renvenix.golo3.view.fail.LoadFailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索蓝牙
 */
public class BlueScanActivity extends RecyclerViewActivity {

    private BatteryBlue blueManager;
    private MyRecyclerViewAdapter1<BleScanDeviceEntity> adapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView(R.drawable.b_back, R.string.b_blue_list, 0);

        // The list is set up with the flag turned off before any data arrives.
        setEnabled(false);

        adapter1 = new MyAdapter(new ArrayList<>());
        setAdapter(adapter1);

        blueManager = BatteryBlue.getInstance();
        // All seven ids registered here have a case in onMessageReceive; ids not listed never
        // reach this activity.
        blueManager.addListener1(BlueScanActivity.this, 65522,
                65523, 65527, 65524,
                65525, 65520, 65521);
        scan();
    }

    /**
     * Shows the loading view and then starts scanning. It runs on creation, from each retry
     * button, and after returning from either settings page.
     */
    private void scan() {
        showLoadView(R.string.b_scan);
        blueManager.startScan(BlueScanActivity.this);
    }

    @Override
    public void onMessageReceive(Object source, int flagId, Object... values) {
        super.onMessageReceive(source, flagId, values);
        // Only messages whose source is a BlueManager are handled; anything else only reaches the
        // superclass.
        if (source instanceof BlueManager) {
            switch (flagId) {
                case 65522:
                    LoadFailView loadFailView = new LoadFailView.Builder(context).errorMsg(R.string.b_blue_open_fail)
                            .errorBtnMsg(R.string.b_try)
                            .onCLick(v -> scan())
                            .build();
                    loadFail(loadFailView);
                    break;
                // Both of these ids end the screen without showing anything.
                case 65520:
                case 65521:
                    finishActivity();
                    break;
                case 65524:
                    //开启定位设置
                    LoadFailView loadFailView2 = new LoadFailView.Builder(context).errorMsg(R.string.b_scan_open_location)
                            .errorBtnMsg(R.string.b_open_location)
                            .onCLick(v -> {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Request code 2000 marks the return from location settings;
                                // onActivityResult rescans on it.
                                startActivityForResult(intent, 2000);
                            })
                            .build();
                    loadFail(loadFailView2);
                    break;
                case 65525:
                    //缺少扫描所需权限, 跳转应用权限设置
                    LoadFailView loadFailView1 = new LoadFailView.Builder(context).errorMsg(R.string.b_blue_scan_is_need_permission)
                            .errorBtnMsg(R.string.b_set_permission)
                            .onCLick(v -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package" URI points the app details screen at this app,
                                // where its permissions can be granted.
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                startActivityForResult(intent, 3000);
                            })
                            .build();
                    loadFail(loadFailView1);
                    break;
                case 65527:
                    //扫描到一个
                    BleScanDeviceEntity device = (BleScanDeviceEntity) values[0];
                    adapter1.addData(device);
                    break;
                case 65523:
                    //扫描结束, 没有可用设备
                    adapter1.setNewData(new ArrayList<>());
                    String problem_guide = getString(R.string.b_problem_guide);
                    String msg = getString(R.string.b_no_scan_use_devices) + "，" + getString(R.string.b_please_refer_to) + problem_guide;
                    // The message reads as the no-devices text followed by the guide phrase. Both
                    // spans are located by that phrase, so only the guide words are coloured and
                    // clickable.
                    SpannableText spannableText = new SpannableText(msg);
                    spannableText.getColorSpannable(ContextCompat.getColor(context, R.color.b_color_03B097), problem_guide)
                            .getClickSpannable(new ClickAble(v -> {
                                // Opens the question detail page preloaded with the first help
                                // title and content, under the common-problem heading.
                                Intent intent = new Intent(getActivity(), HelpQuestionActivity.class);
                                HelperEntity helperEntity = new HelperEntity();
                                helperEntity.type_name = getString(R.string.b_common_problem);
                                helperEntity.key = getString(R.string.b_helpTitle1);
                                helperEntity.value = getString(R.string.b_helpContent1);
                                intent.putExtra("data", helperEntity);
                                startActivity(intent);
                            }, false), problem_guide);

                    LoadFailView loadFailView3 = new LoadFailView.Builder(context).errorMsg(spannableText.builder())
                            .errorBtnMsg(R.string.b_try)
                            .onCLick(v -> scan())
                            .build();
                    loadFail(loadFailView3);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 3000 and 2000 both just rescan. Any other code, such as the result of a request to
        // turn Bluetooth on, is forwarded to BatteryBlue.
        if (requestCode == 3000) {
            scan();
        } else if (requestCode == 2000) {
            scan();
        } else if (blueManager != null) {
            blueManager.onActivityResultHandler4OpenBlue(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The listener is removed before the manager is released, so later scan events are not
        // sent to this finished activity.
        if (blueManager != null) {
            blueManager.removeListener(this);
            blueManager.destory();
        }
    }

    /**
     * Binds each scanned device to the item layout through the myBludeDevice binding variable.
     */
    private static class MyAdapter extends MyRecyclerViewAdapter1<BleScanDeviceEntity> {

        public MyAdapter(List<BleScanDeviceEntity> data) {
            super(R.layout.b_blue_item_layout, BR.myBludeDevice, data);
        }

        @Override
        protected void convert(GenericViewHolder holder, BleScanDeviceEntity item) {
            super.convert(holder, item);
            int position = holder.getAdapterPosition();
            View keyView = holder.getView(R.id.key_value);
            ViewGroup.LayoutParams params = keyView.getLayoutParams();
            // Only row 0 shows the key_value header; every other row shrinks it to zero size. Rows
            // are recycled, so both branches must set the size.
            if (position == 0) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = 0;
                params.height = 0;
            }
            holder.getView(R.id.device_layout).setOnClickListener(v -> {
                // The adapter is static and holds no activity, so it takes the current one from
                // BaseActivity.
                Context activity = BaseActivity.getActivity();
                Intent intent = new Intent(activity, BatteryResult1Activity.class);
                intent.setAction("test_action");
                intent.putExtra("data", item);
                activity.startActivity(intent);

                // After the result screen starts, activities of the current activity's class are
                // finished through the stack utility, which removes this scan screen.
                ActivityStackUtils.finishActivity(activity.getClass());
            });
            keyView.setLayoutParams(params);
        }
    }
}
