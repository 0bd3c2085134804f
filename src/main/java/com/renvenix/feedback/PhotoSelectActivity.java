/*
 * Shows the first photo folder's pictures in a grid and keeps the user's choice in one list that
 * the grid's adapter also holds. A tap toggles a photo in or out of that choice, up to
 * PhotoSelectContral.MAX_CHOOSE_SIZE photos. The finish button hands a copy of the choice to
 * PhotoSelectContral.mCallback and closes the screen.
 */
package com.renvenix.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.renvenix.feedback.adapter.PhotoListAdapter;
import com.renvenix.feedback.logic.PhotoSelectContral;
import com.renvenix.feedback.logic.PhotoUtils;
import com.renvenix.feedback.model.PhotoFolderInfo;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to PhotoSelectContral.MAX_CHOOSE_SIZE photos of the gallery for the feedback, starting
 * from the photos chosen before. Done hands the choice to the feedback screen.
 */
public class PhotoSelectActivity extends Activity {
    private final List<PhotoInfo> selected = new ArrayList<PhotoInfo>();
    private PhotoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_select);
        // The selected list is passed in here as well. Only the first folder's photos are listed,
        // so this relies on at least one folder coming back.
        List<PhotoFolderInfo> folders = PhotoUtils.getAllPhotoFolder(this, selected);
        final List<PhotoInfo> photos = folders.get(0).getPhotoList();
        GridView grid = (GridView) findViewById(R.id.gv_photo_list);
        adapter = new PhotoListAdapter(this, photos, selected);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoInfo photo = photos.get(position);
                // Membership goes by PhotoInfo's equals. A chosen photo is removed, and a new one
                // is added only while the choice is below the cap. A tap at the cap only shows the
                // limit message.
                if (selected.contains(photo)) {
                    selected.remove(photo);
                } else if (selected.size() < PhotoSelectContral.MAX_CHOOSE_SIZE) {
                    selected.add(photo);
                } else {
                    Toast.makeText(PhotoSelectActivity.this,
                            getString(R.string.photo_select_max, PhotoSelectContral.MAX_CHOOSE_SIZE), Toast.LENGTH_SHORT).show();
                }
                // The adapter reads the same selected list, so redrawing it is enough to show the
                // change.
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_photo_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhotoSelectContral.mCallback != null) {
                    // A copy is handed over, so later changes to this list do not reach the
                    // receiver. With no callback set, the screen just closes.
                    PhotoSelectContral.mCallback.onSelectPhotoSuccess(new ArrayList<PhotoInfo>(selected));
                }
                finish();
            }
        });
    }
}
