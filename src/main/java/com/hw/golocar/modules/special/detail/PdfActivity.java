/*
 * Shows a local PDF file in a swipeable viewer. initData reads a file path and a title from the
 * launching intent. It loads the file into the PDFView when the file exists, or shows a toast when
 * it does not. The page-change callback keeps a page counter label current. Callers put the path
 * under KEY_URL and the title under PDF_TITLE.
 */
package com.hw.golocar.modules.special.detail;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.hw.common.base.BaseActivity;
import com.hw.common.utils.ToastUtils;
import com.hw.golocar.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;

public class PdfActivity extends BaseActivity implements OnPageChangeListener {

    /**
     * Intent key for a local file path, not a web address; the value goes straight into new File.
     */
    public static final String KEY_URL = "url";
    public static final String PDF_TITLE = "pdf_title";


    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.page)
    TextView tvPage;

    @BindView(R.id.toolbar_back)
    RelativeLayout rlBack;

    private LoadingPopupView loadingPopup = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    protected void componentInject() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        setTitle(getIntent().getStringExtra(PDF_TITLE));
        rlBack.setOnClickListener(v -> finish());
        loadingPopup = new XPopup.Builder(this).asLoading();
        // Without this extra nothing is loaded, no popup is shown and the viewer stays empty.
        if(getIntent().hasExtra(KEY_URL)){
            loadingPopup.show();
            File file = new File(getIntent().getStringExtra(KEY_URL));
            if(file.exists()){
                pdfView.fromFile(file)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .enableAnnotationRendering(true)
                        .swipeHorizontal(true)
                        .enableSwipe(true)
                        .onPageChange(this)
                        .load();
                loadingPopup.dismiss();
            }else {
                loadingPopup.dismiss();
                ToastUtils.showToast("no file");
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        //页码变化，自定义一个页码显示的TextView
        tvPage.setText(page + 1 + "/" + pageCount);
    }
}
