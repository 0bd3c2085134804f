/*
 * Hosts the automatic diagnosis screen. It puts AutoDiagnoseFragment into the common fragment
 * layout on first creation. It also serves as the parent that fragments register with: one result
 * listener receives activity results, and one key listener sees each key press first. A new
 * registration replaces the old listener.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.diagnose.fragment.AutoDiagnoseFragment;
import com.renvenix.diagnose.Activity.diagnose.listenter.FragmentKeyDownListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.InfaceFragmentParent;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnActivityResultListenter;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

/**
 * 诊断父类
 */
public class AutoDiagnose extends BaseActivity implements InfaceFragmentParent, FragmentKeyDownListener {

    /**
     * 诊断界面跳转，其他界面，返回结果使用
     */
    private OnActivityResultListenter onActivityResultListenter = null;
    /**
     * Fragment的菜单按键事件
     */
    private OnFragmentKeyDownListener onFragmentKeyDownListener = null;

    @Override
    public void setOnFragmentKeyDownListener(OnFragmentKeyDownListener listener) {
        onFragmentKeyDownListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_fragment);
        // A non-null state means the system is recreating the activity and restores its fragments
        // itself, so adding the fragment again would stack a second copy.
        if (savedInstanceState == null) {
            this.addFragment(AutoDiagnoseFragment.class.getName());
        }
    }

    /**
     * 诊断界面跳转，其他界面，返回结果使用
     */
    @Override
    public void setOnFragmentResultListenter(OnActivityResultListenter listenter) {
        onActivityResultListenter = listenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While a fragment listener is set, the result goes only to it and the base class never
        // sees it.
        if (onActivityResultListenter != null) {
            onActivityResultListenter.onFragmentResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void removeListener(long uniqueKeyCode) {
        if (onActivityResultListenter != null) {
            // The key check keeps a fragment from clearing a listener that a different fragment
            // registered after it.
            if (onActivityResultListenter.getKeyCode() == uniqueKeyCode) {
                onActivityResultListenter = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the fragment's listener returns true, the key is consumed and the back handling
        // below is skipped.
        if (null != onFragmentKeyDownListener && onFragmentKeyDownListener.onKeyDown(keyCode, event)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back with an empty back stack leaves the activity itself, so the shared license
            // plate value is reset to an empty string.
            if (fragmentManager.getBackStackEntryCount() == 0) {
                DiagnoseConstants.LICENSEPLATE = "";
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
