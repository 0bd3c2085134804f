/*
 * Fills a pager with the photo list passed in the intent and opens it at the given page.
 */
package com.renvenix.feedback;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.feedback.adapter.PhotoViewAdapter;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/** Shows the chosen photos one by one, from extra "photoList" at extra "currentPosition". */
public class PhotoViewActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        // The extra must hold a serialized List of PhotoInfo; the cast is unchecked.
        List<PhotoInfo> photos = (List<PhotoInfo>) getIntent().getSerializableExtra("photoList");
        ViewPager pager = (ViewPager) findViewById(R.id.vp_photo);
        // A missing list gives an empty pager rather than a null list in the adapter.
        pager.setAdapter(new PhotoViewAdapter(this, photos == null ? new ArrayList<PhotoInfo>() : photos));
        // With no position extra, the first photo shows.
        pager.setCurrentItem(getIntent().getIntExtra("currentPosition", 0));
    }
}
