/*
 * Builds a settings screen whose buttons open the password-change, about and feedback screens,
 * confirm cache cleaning and logout through popups, and switch between metric and imperial units.
 * The base fragment's hooks drive it: initView wires the click streams and paints the saved unit,
 * and initData asks the presenter for the cache size. That size comes back through setCacheDirSize
 * and is shown on the clean-cache button. The unit choice is stored under the "Measuresion"
 * preference key, with 0 for metric and 1 for imperial. The two popup fields are shared between
 * the click handlers that show them and the listeners that hide them.
 */
package com.hw.golocar.modules.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.renvenix.framework.common.PreferencesManager
import com.hw.baseproject.base.TSFragment
import com.hw.baseproject.widget.button.CombinationButton
import com.hw.baseproject.widget.button.LoadingButton
import com.hw.baseproject.widget.popwindow.ActionPopupWindow
import com.hw.common.utils.DeviceUtils
import com.hw.common.utils.SharePreferenceUtils
import com.hw.golocar.R
import com.hw.golocar.modules.login.LoginActivity
import com.hw.golocar.modules.password.changepassword.ChangePasswordActivity
import com.hw.golocar.modules.settings.aboutus.AboutUsActivity
import com.hw.golocar.utils.NotificationUtil
import com.jakewharton.rxbinding.view.RxView
import com.renvenix.feedback.DiagnoseFeedbackActivity
import java.util.concurrent.TimeUnit

class SettingsFragment : TSFragment<SettingsContract.Presenter>(), SettingsContract.View {


    /**
     * ButterKnife view binding fills these fields, which start as null; each !! dereference below
     * throws if its view has not been bound.
     */
    @JvmField
    @BindView(R.id.bt_change_password)
    var mBtChangePassword: CombinationButton? = null
    @JvmField
    @BindView(R.id.bt_clean_cache)
    var mBtCleanCache: CombinationButton? = null
    @JvmField
    @BindView(R.id.bt_account_manager)
    var mBtAccountManager: CombinationButton? = null
    @JvmField
    @BindView(R.id.bt_about_us)
    var mBtAboutUs: CombinationButton? = null
    @JvmField
    @BindView(R.id.bt_check_version)
    var mBtCheckVersion: CombinationButton? = null
    @JvmField
    @BindView(R.id.bt_feedbak)
    var mBtFeedBack: CombinationButton? = null
    @JvmField
    @BindView(R.id.bt_login_out)
    var mBtLoginOut: LoadingButton? = null
    @JvmField
    @BindView(R.id.metric_unit)
    var mTvMetric: TextView? = null
    @JvmField
    @BindView(R.id.imperial_unit)
    var mTvImperial: TextView? = null

    private var mCleanCachePopupWindow: ActionPopupWindow? = null
    private var mLoginoutPopupWindow: ActionPopupWindow? = null
    private var mIsDefualtCheck: Boolean = true

    override fun setCenterTitle(): String {
        return getString(R.string.setting)
    }

    /**
     * Listeners are wired before the unit is painted, and a missing preference falls back to 1, so
     * a fresh install shows imperial as selected.
     */
    override fun initView(rootView: View) {
        initListener()
        initUnit(PreferencesManager.getInstance(activity).get("Measuresion", 1))
    }

    /**
     * The cache size reaches the screen later through setCacheDirSize; the version label reads,
     * for example, V2.1.0 when the version name is 2.1.0.
     */
    override fun initData() {
        mPresenter.getDirCacheSize()
        mBtCheckVersion!!.rightText = "V" + DeviceUtils.getVersionName(context)
    }


    /**
     * The presenter supplies an already formatted size, and this same text is later quoted in the
     * clean-cache confirmation.
     */
    override fun setCacheDirSize(size: String) {
        mBtCleanCache!!.rightText = size
    }


    /**
     * Each stream passes the first click and drops any further clicks for one second, so a double
     * tap opens only one screen or popup. bindToLifecycle ends each subscription with the
     * fragment's lifecycle.
     */
    private fun initListener() {
        RxView.clicks(mBtChangePassword!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe { startActivity(Intent(activity, ChangePasswordActivity::class.java)) }
        RxView.clicks(mBtCleanCache!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    // The popup is rebuilt on every click so that its message quotes the size
                    // shown at that moment, unlike the logout popup, which is built once.
                    initCleanCachePopupWindow()
                    mCleanCachePopupWindow!!.show()
                }
        RxView.clicks(mBtAboutUs!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe { startActivity(Intent(activity, AboutUsActivity::class.java)) }
        // This button uses a plain click listener, so its taps are not throttled or bound to the
        // lifecycle.
        mBtFeedBack!!.setOnClickListener { startActivity(Intent(activity, DiagnoseFeedbackActivity::class.java)) }

        RxView.clicks(mBtLoginOut!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    initLoginOutPopupWindow()
                    mLoginoutPopupWindow!!.show()
                }
        RxView.clicks(mTvMetric!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    // The choice is saved before repainting, which keeps the stored unit and the
                    // highlighted button in step; initUnit(0) highlights metric and dims imperial.
                    PreferencesManager.getInstance(activity).put("Measuresion", 0)
                    initUnit(0)

                }
        RxView.clicks(mTvImperial!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe {
                    // This works the same way with 1, which initUnit treats as imperial.
                    PreferencesManager.getInstance(activity).put("Measuresion", 1)
                    initUnit(1)

                }
    }

    // 0 selects metric, any other value selects imperial
    private fun initUnit(unit: Int) {
        if (unit == 0) {
            mTvImperial!!.setBackgroundResource(R.drawable.imperial_normal_bg)
            mTvImperial!!.setTextColor(getColor(R.color.normal_for_assist_text))
            mTvMetric!!.setBackgroundResource(R.drawable.metric_select_bg)
            mTvMetric!!.setTextColor(getColor(R.color.white))
        } else {
            mTvImperial!!.setBackgroundResource(R.drawable.imperial_select_bg)
            mTvImperial!!.setTextColor(getColor(R.color.white))
            mTvMetric!!.setBackgroundResource(R.drawable.metric_normal_bg)
            mTvMetric!!.setTextColor(getColor(R.color.normal_for_assist_text))
        }
    }

    /**
     * If the button shows 12.3MB, for example, that text is substituted into the
     * is_sure_clean_cache format string. Confirming asks the presenter to clean the cache, and
     * both choices hide the popup.
     */
    private fun initCleanCachePopupWindow() {

        mCleanCachePopupWindow = ActionPopupWindow.builder()
                .item1Str(String.format(getString(R.string.is_sure_clean_cache), mBtCleanCache!!.rightText))
                .item2Str(getString(R.string.determine))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(activity)
                .item2ClickListener(object : ActionPopupWindow.ActionPopupWindowItem2ClickListener {
                    override fun onItemClicked() {
                        mPresenter.cleanCache()
                        mCleanCachePopupWindow!!.hide()
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ActionPopupWindowBottomClickListener {
                    override fun onItemClicked() {
                        mCleanCachePopupWindow!!.hide()
                    }
                }).build()
    }

    private fun initLoginOutPopupWindow() {
        // The logout popup has fixed text, so it is built once and reused on later clicks.
        if (mLoginoutPopupWindow != null) {
            return
        }

        mLoginoutPopupWindow = ActionPopupWindow.builder()
                .item1Str(getString(R.string.is_sure_login_out))
                .item2Str(getString(R.string.login_out_sure))
                .item2Color(getColor(R.color.important_for_note))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(activity)
                .item2ClickListener(object : ActionPopupWindow.ActionPopupWindowItem2ClickListener {
                    override fun onItemClicked() {

                        // Only a true result from the presenter clears the ALLOW_GPRS flag,
                        // cancels all notifications and opens the login screen; the popup is
                        // hidden whatever the result.
                        if (mPresenter.loginOut()) {
                            SharePreferenceUtils.saveBoolean(mActivity, "ALLOW_GPRS", false)
                            NotificationUtil.cancelAllNotification(context)
                            startActivity(Intent(activity, LoginActivity::class.java))
                        }
                        mLoginoutPopupWindow!!.hide()
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ActionPopupWindowBottomClickListener {
                    override fun onItemClicked() {
                        mLoginoutPopupWindow!!.hide()
                    }
                }).build()
    }


    companion object {
        /**
         * Returns a fresh fragment created without arguments.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    /**
     * These overrides give the base fragment the body layout and the status bar, status view and
     * toolbar divider options.
     */
    override fun getBodyLayoutId() = R.layout.fragment_settings
    override fun setUseSatusbar() = true
    override fun setUseStatusView() = true
    override fun showToolBarDivider() = true

}
